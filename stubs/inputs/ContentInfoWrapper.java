// Stand-in for androidx.core's InputContentInfoCompat (library internal); no behaviour beyond what its callers need.
package inputs;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoWrapper {
    /**
     * These getters return null here, whereas InputContentInfoCompat returns its stored values.
     */
    public Uri getContentUri() { return null; }

    public ClipDescription getDescription() { return null; }

    public Uri getLinkUri() { return null; }

    public void requestPermission() {}

    public Object unwrap() { return null; }
}
