// Stand-in for AndroidX core's simple pool (library internal); no behaviour beyond what its callers need.
package pools;

public class SimplePool {
    /**
     * maxSize is ignored here; androidx SimplePool throws for a size of zero or less.
     */
    public SimplePool(int maxSize) {}
}
