// Stand-in for DivKit's view id resolver (library internal); no behaviour beyond what its callers need.
package ids;

public class ViewIdResolver {
    public int getViewId(String id) { return 0; }
}
