// Stand-in for Media3's codec buffer enqueuer (library internal); no behaviour beyond what its callers need.
package codec;

public interface BufferQueue {
    void queueInputBuffer2(int index, int offset, long presentationTimeUs, int flags);
    void queueSecureInputBuffer2(int index, drm.BufferCryptoInfo info, long presentationTimeUs, int flags);
    void setParameters2(android.os.Bundle params);
    void flush();
    void start();
    void shutdown();
}
