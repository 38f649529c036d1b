// Stand-in for a Play Billing-package interface (obfuscated marker; no members are used).
package com.android.billingclient.api;

public interface h0_2 {
}
