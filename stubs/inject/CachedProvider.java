// Stand-in for Dagger's DoubleCheck (library internal); no behaviour beyond what its callers need.
package inject;

public final class CachedProvider {
    /**
     * Returns the delegate itself, whereas Dagger's DoubleCheck wraps it and caches the first
     * value.
     */
    public static provider.ValueProvider of(provider.ValueProvider delegate) { return delegate; }
}
