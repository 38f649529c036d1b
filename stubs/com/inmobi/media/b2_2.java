// Stand-in for an InMobi media internal error wrapper (obfuscated).
package com.inmobi.media;

public class b2_2 {
    public final Exception error;

    public b2_2(Exception error) { this.error = error; }
}
