// Stand-in for an AdColony internal message listener (obfuscated; no behaviour).
package com.adcolony.sdk;

public class c0_2 {
    public c0_2(Object owner, int kind) {}
}
