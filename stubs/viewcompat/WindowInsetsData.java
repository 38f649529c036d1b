// Stand-in for androidx.core's WindowInsetsCompat (library internal); no behaviour beyond what its callers need.
package viewcompat;

public class WindowInsetsData {
    public InsetsImpl impl;

    /**
     * These always give 0 here; androidx reports the actual system window insets.
     */
    public int getLeft() { return 0; }

    public int getTop() { return 0; }

    public int getRight() { return 0; }

    public int getBottom() { return 0; }
}
