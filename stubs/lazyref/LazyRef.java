// Stand-in for Dagger's lazy reference (library internal); no behaviour beyond what its callers need.
package lazyref;

public class LazyRef {
    public Object getValue() { return null; }
}
