// Stand-in for kotlin-reflect's SourceElement (library internal); no behaviour beyond what its callers need.
package descriptors;

public final class SourceElements {
    public static final Object NONE = new Object();
}
