// Stand-in for a Play Billing internal log record and its builder (obfuscated; kept, never sent).
package com.google.android.gms.internal.play_billing;

public class zzlk {
    public Object context, event, detail, status;

    public static zzlk zzc() { return new zzlk(); }

    public zzlk zzo(zzku c) { context = c; return this; }
    public zzlk zza(zzjz e) { event = e; return this; }
    public zzlk zzm(zzkd d) { detail = d; return this; }
    public zzlk zzp(zzlq s) { status = s; return this; }
    public Object zzf() { return this; }
}
