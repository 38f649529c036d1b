// Stand-in for Kotlin collections' firstOrNull (library internal); no behaviour beyond what its callers need.
package iterables;

public final class IterableUtils {
    public static Object firstOrNull(Iterable<?> items) { java.util.Iterator<?> it = items.iterator(); return it.hasNext() ? it.next() : null; }
}
