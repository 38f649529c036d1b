// Stand-in for a Firebase Auth internal reCAPTCHA config response (obfuscated; zza = site key path).
package com.google.android.gms.internal.firebase_auth_api;

public class zzagm {
    public String zza() { return null; }
}
