// Stand-in for media3's internal asynchronous codec adapter (library internal); no behaviour beyond what its callers need.
package o2;

public class b_2 {
    public b_2(Object codec, android.os.HandlerThread thread, k_2 enqueuer, Object holder) {}
    public static void p(b_2 adapter, android.media.MediaFormat format, android.view.Surface surface, android.media.MediaCrypto crypto, int flags) {}
    public void release() {}
}
