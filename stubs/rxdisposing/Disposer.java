// Stand-in for RxJava's internal disposable (library internal); no behaviour beyond what its callers need.
package rxdisposing;

public interface Disposer {}
