// Stand-in for DivKit's select input view (library internal); no behaviour beyond what its callers need.
package app.select;

public class SelectView {
    public Object selectedOption;
    public android.app.AlertDialog optionsDialog;
}
