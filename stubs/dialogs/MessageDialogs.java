// Stand-in for a message dialog helper (library internal); no behaviour beyond what its callers need.
package dialogs;

import android.content.Context;

public final class MessageDialogs {
    public static void show(Context context, String message) {}
}
