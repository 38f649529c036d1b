// Stand-in for Kotlin's empty list (library internal); no behaviour beyond what its callers need.
package collections;

public final class EmptyList {
    public static final java.util.List<Object> INSTANCE = java.util.Collections.emptyList();
}
