// Stand-in for a Start.io internal (obfuscated): e() makes an empty encryption pattern.
package com.startapp.sdk.internal;

public class nl_2 {
    public static android.media.MediaCodec.CryptoInfo.Pattern e() { return new android.media.MediaCodec.CryptoInfo.Pattern(0, 0); }
}
