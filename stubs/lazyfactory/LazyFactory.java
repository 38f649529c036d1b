// Stand-in for Dagger's lazy factory (library internal); no behaviour beyond what its callers need.
package lazyfactory;

public final class LazyFactory {
    /**
     * Ignores the provider, where Dagger's lazy wraps it and gives the provider's value on first
     * get.
     */
    public static lazyref.LazyRef create(Object provider) { return new lazyref.LazyRef(); }
}
