// Stand-in for media3's MediaCodecUtil (library internal); no behaviour beyond what its callers need.
package codec;

public final class CodecUtil {
    /**
     * This is always null, whereas media3 gives an alternative MIME type for some formats, such as
     * Dolby Vision.
     */
    public static String alternateMimeType(Object format) { return null; }
}
