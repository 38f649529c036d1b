// Stand-in for DivKit's number stored value (library internal); no behaviour beyond what its callers need.
package storedvalues;

public class NumberValue extends values.DialogUtils {
    public NumberValue(String name, double value) { super(name, value); }
}
