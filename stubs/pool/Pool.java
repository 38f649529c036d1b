// Stand-in for AndroidX core's object pool (library internal); no behaviour beyond what its callers need.
package pool;

public class Pool {
    /**
     * acquire always gives null and release keeps nothing, unlike androidx SimplePool, which hands
     * back released instances.
     */
    public Object acquire() { return null; }
    public boolean release(Object instance) { return false; }
}
