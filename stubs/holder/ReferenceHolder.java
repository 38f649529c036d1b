// Stand-in for a reference holder (library internal); no behaviour beyond what its callers need.
package holder;

public class ReferenceHolder {
    public Object value;
}
