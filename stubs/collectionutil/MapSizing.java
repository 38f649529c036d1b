// Stand-in for Kotlin's map capacity helper (library internal); no behaviour beyond what its callers need.
package collectionutil;

public final class MapSizing {
    /**
     * From 3 up this gives n + n/3, so 3 gives 4; Kotlin's mapCapacity gives n/0.75 + 1, so 3
     * gives 5.
     */
    public static int capacityFor(int expectedSize) { return expectedSize < 3 ? expectedSize + 1 : expectedSize + expectedSize / 3; }
}
