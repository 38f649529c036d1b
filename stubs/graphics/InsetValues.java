// Stand-in for androidx.core's Insets (library internal); no behaviour beyond what its callers need.
package graphics;

public final class InsetValues {
    public static final InsetValues EMPTY = new InsetValues();
}
