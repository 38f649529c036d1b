// Stand-in for androidx.core's ContextCompat (pass-through) (library internal); no behaviour beyond what its callers need.
package h0;
import android.content.Context;
public final class h_2 {
    public static int getColor(Context c, int id) { return androidx.core.content.ContextCompat.getColor(c, id); }
    public static android.content.res.ColorStateList getColorStateList(Context c, int id) { return androidx.core.content.ContextCompat.getColorStateList(c, id); }
    public static void startActivity(Context c, android.content.Intent intent, android.os.Bundle options) { androidx.core.content.ContextCompat.startActivity(c, intent, options); }
}
