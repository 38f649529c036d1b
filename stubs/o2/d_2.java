// Stand-in for media3's internal asynchronous codec buffer enqueuer (library internal); no behaviour beyond what its callers need.
package o2;

public class d_2 implements k_2 { public d_2(Object codec, android.os.HandlerThread thread) {} }
