// Stand-in for RxJava's disposable (library internal); no behaviour beyond what its callers need.
package disposable;

public interface Disposable {}
