// Stand-in for DivKit's string stored value (library internal); no behaviour beyond what its callers need.
package storedvalues;

public class StringValue extends values.DialogUtils {
    public StringValue(String name, String value) { super(name, value); }
}
