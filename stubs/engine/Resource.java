// Stand-in for Glide's resource (library internal); no behaviour beyond what its callers need.
package engine;

public class Resource {
    /**
     * Always null.
     */
    public Object get() { return null; }
}
