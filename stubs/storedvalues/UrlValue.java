// Stand-in for DivKit's URL stored value (library internal); no behaviour beyond what its callers need.
package storedvalues;

public class UrlValue extends values.DialogUtils {
    public UrlValue(String name, String value) { super(name, value); }
}
