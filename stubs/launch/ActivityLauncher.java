// Stand-in for androidx.core's ContextCompat colour lookup (library internal); no behaviour beyond what its callers need.
package launch;

import android.content.Context;

public final class ActivityLauncher {
    public static int getColor(Object context, int id) {
        return context instanceof Context ? androidx.core.content.ContextCompat.getColor((Context) context, id) : 0;
    }
}
