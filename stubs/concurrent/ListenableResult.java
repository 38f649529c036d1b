// Stand-in for Guava's ListenableFuture (library internal); no behaviour beyond what its callers need.
package concurrent;

public interface ListenableResult extends com.google.common.util.concurrent.ListenableFuture<Object> {
}
