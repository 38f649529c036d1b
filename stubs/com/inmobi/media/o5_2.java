// Stand-in for an InMobi media internal result callback (obfuscated; no behaviour).
package com.inmobi.media;

public class o5_2 {
    public void a(b2_2 error) {}
}
