/*
 * Wraps ContextCompat.registerReceiver so that every receiver registered through it gets
 * RECEIVER_NOT_EXPORTED, which means other apps cannot send broadcasts to it.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/** Registers an app-internal receiver (not exported), as API 33+ requires the flag. */
public final class ReceiverCompat {
    private ReceiverCompat() {}

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
