// Stand-in for Kotlin reflect's Java-to-Kotlin class map (library internal); no behaviour beyond what its callers need.
package classmapping;

public final class PlatformClassMap {
    public static final String prefix = "kotlin.";
    public static final java.util.Map<Object, Object> mappedClasses = new java.util.HashMap<>();
}
