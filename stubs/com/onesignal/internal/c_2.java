// Stand-in for OneSignal's OneSignalImp (obfuscated): accepts initialisation and hands out a notifications manager that shows nothing.
package com.onesignal.internal;

import android.content.Context;
import com.onesignal.notifications.INotificationsManager;

public class c_2 {
    private boolean initialized;
    /**
     * requestPermission answers false at once; real OneSignal asks the user.
     */
    private final INotificationsManager notifications = (fallbackToSettings, continuation) -> Boolean.FALSE;

    public boolean initWithContext(Context context, String appId) {
        initialized = true;
        return true;
    }

    public boolean isInitialized() { return initialized; }

    public INotificationsManager getNotifications() { return notifications; }
}
