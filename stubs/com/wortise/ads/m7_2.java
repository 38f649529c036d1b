// Stand-in for a Wortise-package R8 outline: the notification channel of the player service.
package com.wortise.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class m7_2 {
    public static void p() {}

    public static NotificationChannel d(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }
}
