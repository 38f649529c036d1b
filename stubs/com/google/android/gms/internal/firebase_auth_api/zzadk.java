// Stand-in for a Firebase Auth internal (obfuscated): zzb reports a failed reCAPTCHA page launch (no behaviour here).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzadk {
    public static void zzb(android.app.Activity activity, String callingPackage) {}
}
