// Stand-in for Kotlin's empty collection (library internal); no behaviour beyond what its callers need.
package collections;

public final class EmptyValues {
    public static final java.util.Set<Object> INSTANCE = java.util.Collections.emptySet();
}
