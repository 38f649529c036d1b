// Stand-in for androidx.core's ResourcesCompat font loader (library internal); no behaviour beyond what its callers need.
package i0;

public final class n_2 {
    public static android.graphics.Typeface c(android.content.Context context, int id, android.util.TypedValue value, int style, Object callback, boolean a, boolean b) { return null; }
}
