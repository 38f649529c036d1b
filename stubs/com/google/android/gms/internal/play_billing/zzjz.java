// Stand-in for a Play Billing internal log event type (obfuscated).
package com.google.android.gms.internal.play_billing;

public class zzjz {
}
