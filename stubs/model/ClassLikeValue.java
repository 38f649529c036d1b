// Stand-in for kotlin-reflect's TypedArrayValue (library internal); no behaviour beyond what its callers need.
package model;

public class ClassLikeValue {
    public final Object value;
    public final Object computeType;

    public ClassLikeValue(Object value, Object computeType) {
        this.value = value;
        this.computeType = computeType;
    }
}
