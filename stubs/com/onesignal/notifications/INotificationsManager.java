// Stand-in for OneSignal's INotificationsManager (suspend requestPermission seen from Java).
package com.onesignal.notifications;

import kotlin.coroutines.Continuation;

public interface INotificationsManager {
    Object requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> continuation);
}
