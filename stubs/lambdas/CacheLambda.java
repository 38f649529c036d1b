// Stand-in for kotlinx.serialization's cache lambda (library internal); no behaviour beyond what its callers need.
package lambdas;

public class CacheLambda {
    public CacheLambda(int kind, Object owner, Object key) {}
}
