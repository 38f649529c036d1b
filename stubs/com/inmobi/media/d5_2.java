// Stand-in for an InMobi media internal controller dispatcher (obfuscated; no behaviour).
package com.inmobi.media;

public class d5_2 {
    public void b(com.inmobi.ads.controllers.a_2 controller, String name) {}
    public void c(com.inmobi.ads.controllers.a_2 controller, String callbackId) {}
}
