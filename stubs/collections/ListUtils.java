// Stand-in for Kotlin's list helpers (library internal); no behaviour beyond what its callers need.
package collections;

public final class ListUtils {
    public static java.util.List<Object> listOf(Object element) { return java.util.Collections.singletonList(element); }
}
