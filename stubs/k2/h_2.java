// Stand-in for media3's internal codec buffer enqueuer (library internal); no behaviour beyond what its callers need.
package k2;

public class h_2 implements o2.k_2 { public h_2(Object codec, int kind) {} }
