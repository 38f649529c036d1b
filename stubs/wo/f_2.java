// Stand-in for Kotlin metadata's JVM metadata version (library internal); no behaviour beyond what its callers need.
package wo;

public final class f_2 {
    public static final Object g = new Object();
}
