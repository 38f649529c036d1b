// Stand-in for media3's internal codec buffer enqueuer (library internal); no behaviour beyond what its callers need.
package o2;

public interface k_2 {}
