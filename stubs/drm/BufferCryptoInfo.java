// Stand-in for Media3's crypto info (library internal); no behaviour beyond what its callers need.
package drm;

public class BufferCryptoInfo {
    public android.media.MediaCodec.CryptoInfo cryptoInfo = new android.media.MediaCodec.CryptoInfo();
}
