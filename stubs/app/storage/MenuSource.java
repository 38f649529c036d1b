// Stand-in for DivKit's overflow menu data (library internal); no behaviour beyond what its callers need.
package app.storage;

public class MenuSource {
    public Object scope;
    public Object actions;
    public Object anchorView;
}
