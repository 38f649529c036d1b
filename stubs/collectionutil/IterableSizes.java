// Stand-in for Kotlin's collection size helper (library internal); no behaviour beyond what its callers need.
package collectionutil;

public final class IterableSizes {
    public static int sizeOrDefault(Iterable<?> items, int fallback) { return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : fallback; }
}
