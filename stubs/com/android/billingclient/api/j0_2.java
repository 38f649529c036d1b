// Stand-in for a Play Billing-package merged holder (obfuscated): c/d hold an int and a value; p tests bit n of c.
package com.android.billingclient.api;

public class j0_2 {
    public int c;
    public Object d;

    public j0_2(int c, byte unused) { this.c = c; }

    public boolean p(int bit) { return (c & (1 << bit)) != 0; }

    public void q() {}

    public void b(long value) {}
}
