/*
 * Static helper with no instances that shows a short toast.
 */
package message;

import android.content.Context;
import android.widget.Toast;

/** Short feedback messages (a toast). */
public final class MessageUtils {
    private MessageUtils() {
    }

    public static void showMessage(Context context, String message) {
        // A null context, for example from a closed screen, shows nothing instead of throwing.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
