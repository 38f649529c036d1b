// Stand-in for an InMobi media internal with its animation state (obfuscated).
package com.inmobi.media;

public class e8_2 {
    public static class a_2 {
    }
}
