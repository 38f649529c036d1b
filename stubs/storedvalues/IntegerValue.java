// Stand-in for DivKit's integer stored value (library internal); no behaviour beyond what its callers need.
package storedvalues;

public class IntegerValue extends values.DialogUtils {
    public IntegerValue(String name, long value) { super(name, value); }
}
