// Stand-in for a cancel callback (library internal); no behaviour beyond what its callers need.
package dialog;

public interface CancelListener {
    void onCancel();
}
