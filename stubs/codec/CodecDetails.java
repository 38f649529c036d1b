// Stand-in for media3's MediaCodecInfo (library internal); no behaviour beyond what its callers need.
package codec;

public class CodecDetails {
    public String mimeType;

    /**
     * This is always false for any format, unlike media3's MediaCodecInfo check.
     */
    public boolean isFormatSupported(Object format, boolean strict) { return false; }
}
