// Stand-in for Guava's immutable list copy (library internal); no behaviour beyond what its callers need.
package collect;

public final class ImmutableLists {
    /**
     * This is always an empty list whatever the source, unlike Guava's copyOf.
     */
    public static java.util.List<Object> copyOf(ElementSource source) { return new java.util.ArrayList<>(); }
}
