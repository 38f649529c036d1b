// Stand-in for androidx.core's WindowInsetsCompat (library internal); no behaviour beyond what its callers need.
package insets;

public class WindowInsetsModel {
    public WindowInsetsModel impl = this;
    public int topInset() { return 0; }
    public boolean isConsumed() { return false; }
}
