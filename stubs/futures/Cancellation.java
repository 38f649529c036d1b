// Stand-in for Guava's AbstractFuture.Cancellation (library internal); no behaviour beyond what its callers need.
package futures;

public final class Cancellation {
}
