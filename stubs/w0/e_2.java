// Stand-in for androidx.core's InputContentInfoCompat API 25 impl (shrunk name) (library internal); no behaviour beyond what its callers need.
package w0;

import android.content.ClipDescription;
import android.net.Uri;

public class e_2 {
    /**
     * Keeps nothing here; androidx wraps these arguments in a platform InputContentInfo.
     */
    public e_2(Uri contentUri, ClipDescription description, Uri linkUri) {}
}
