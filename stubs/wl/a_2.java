// Stand-in for RxJava's internal completable source (library internal); no behaviour beyond what its callers need.
package wl;

public interface a_2 { void d(Object observer); }
