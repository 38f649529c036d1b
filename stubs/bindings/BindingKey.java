// Stand-in for DivKit's error collector binding key (library internal); no behaviour beyond what its callers need.
package bindings;

public class BindingKey {
    public Object tag, data;
}
