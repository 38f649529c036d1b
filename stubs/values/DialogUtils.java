// Stand-in for DivKit's stored value (library internal); no behaviour beyond what its callers need.
package values;

public class DialogUtils {
    private final String name;
    private final Object value;
    public DialogUtils(String name, Object value) { this.name = name; this.value = value; }
    public String getName() { return name; }
    public Object getValue() { return value; }
}
