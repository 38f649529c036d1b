// Stand-in for kotlin-reflect's ConstantValue (library internal); no behaviour beyond what its callers need.
package model;

public abstract class ValueBase {
    public final Object value;

    public ValueBase(Object value) { this.value = value; }
}
