// Stand-in for androidx.core's ViewCompat.performReceiveContent (library internal); no behaviour beyond what its callers need.
package views;

import android.view.View;

public final class ViewCompatHelper {
    /**
     * Returns the payload unconsumed; androidx first offers it to the view's content receivers.
     */
    public static Object receiveContent(View view, Object payload) { return payload; }
}
