// Stand-in for RxJava's internal sequential disposable (library internal); no behaviour beyond what its callers need.
package rxdisposables;

/**
 * Always true; RxJava returns false and disposes d once disposed.
 */
public class SerialDisposer { public boolean replace(rxdisposing.Disposer d) { return true; } }
