// Stand-in for a binding spec (library internal); no behaviour beyond what its callers need.
package binding;

public class BindingSpec {
}
