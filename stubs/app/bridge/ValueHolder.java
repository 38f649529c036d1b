// Stand-in for a value holder (library internal); no behaviour beyond what its callers need.
package app.bridge;

public class ValueHolder {
    public Object value;
}
