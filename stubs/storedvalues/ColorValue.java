// Stand-in for DivKit's color stored value (library internal); no behaviour beyond what its callers need.
package storedvalues;

public class ColorValue extends values.DialogUtils {
    public ColorValue(String name, int value) { super(name, value); }
}
