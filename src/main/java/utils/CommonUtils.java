/*
 * Shows a Toast whose text is looked up through one context and displayed through another;
 * duration goes unchanged to Toast.makeText.
 */
package utils;

import android.content.Context;
import android.widget.Toast;

/** Toast of a string resource: context resolves the text, target shows it, duration is a Toast length. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void showToast(Context context, int resId, Context target, int duration) {
        Toast.makeText(target, context.getString(resId), duration).show();
    }
}
