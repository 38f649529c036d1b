// Stand-in for DivKit's boolean stored value (library internal); no behaviour beyond what its callers need.
package storedvalues;

public class BooleanValue extends values.DialogUtils {
    public BooleanValue(String name, boolean value) { super(name, value); }
}
