// Stand-in for Kotlin's float range (library internal); no behaviour beyond what its callers need.
package floatranges;

public class FloatRange {
    /**
     * Always false here, unlike Kotlin ranges, which check the bounds.
     */
    public boolean contains(float value) { return false; }
}
