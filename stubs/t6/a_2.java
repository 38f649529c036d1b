// Stand-in for androidx.core's InputContentInfoCompat base impl (shrunk name) (library internal); no behaviour beyond what its callers need.
package t6;

import android.content.ClipDescription;
import android.net.Uri;

public class a_2 {
    /**
     * Keeps none of its arguments, unlike androidx.core's base impl.
     */
    public a_2(Uri contentUri, ClipDescription description, Uri linkUri) {}
}
