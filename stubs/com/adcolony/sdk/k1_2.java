// Stand-in for AdColony's message (obfuscated; b = its body).
package com.adcolony.sdk;

public class k1_2 {
    public g1_2 b = new g1_2();
}
