// Stand-in for Glide's factory pools (library internal); no behaviour beyond what its callers need.
package poolfactory;

public final class Pools {
    /**
     * The pool ignores size and factory, unlike Glide's FactoryPools, whose pool creates a new
     * object through the factory when it is empty.
     */
    public static pool.Pool threadSafe(int size, factories.PoolFactory factory) { return new pool.Pool(); }
}
