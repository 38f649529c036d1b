// Stand-in for Play Billing's internal Preconditions (obfuscated): zzc = checkNotNull with message.
package com.google.android.gms.internal.play_billing;

public final class zzbe {
    public static <T> T zzc(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
