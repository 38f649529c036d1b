// Stand-in for a library's default settings (library internal); no behaviour beyond what its callers need.
package defaults;

public final class DefaultSettings {
    public static final Object DEFAULT = new Object();
}
