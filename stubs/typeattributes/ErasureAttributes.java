// Stand-in for Kotlin reflect's erasure type attributes (library internal); no behaviour beyond what its callers need.
package typeattributes;

public class ErasureAttributes {
    public java.util.Set<Object> visitedTypeParameters;
    /**
     * Returns the given attributes unchanged; Kotlin's copy builds new attributes from the passed
     * values.
     */
    public static ErasureAttributes copy(ErasureAttributes attributes, int howThisTypeIsUsed, boolean isRaw, java.util.Set<?> visited, Object defaultType, int mask) { return attributes; }
}
