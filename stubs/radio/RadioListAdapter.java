// Stand-in for a list callback marker (library internal); no behaviour beyond what its callers need.
package radio;

public interface RadioListAdapter {
}
