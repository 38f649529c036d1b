// Stand-in for a Firebase Auth internal string helper (obfuscated): zzc = isNullOrEmpty.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzag {
    public static boolean zzc(String s) { return s == null || s.isEmpty(); }
}
