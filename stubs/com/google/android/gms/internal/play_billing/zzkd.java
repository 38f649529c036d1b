// Stand-in for a Play Billing internal log detail type (obfuscated).
package com.google.android.gms.internal.play_billing;

public class zzkd {
}
