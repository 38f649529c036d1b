// Stand-in for androidx.core's WindowInsetsCompat.Impl (library internal); no behaviour beyond what its callers need.
package viewcompat;

public class InsetsImpl {
    public graphics.InsetValues getSystemInsets() { return graphics.InsetValues.EMPTY; }

    /**
     * Null here; androidx's base Impl returns its host insets.
     */
    public WindowInsetsData consumeSystemInsets() { return null; }
}
