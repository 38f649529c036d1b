// Stand-in for Glide's pool object factory (library internal); no behaviour beyond what its callers need.
package factories;

public class PoolFactory {
    public PoolFactory(int kind) {}
}
