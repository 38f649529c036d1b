// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat31Impl (library internal); no behaviour beyond what its callers need.
package platform;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class PlatformContentBuilder implements views.ContentBuilder {
    public PlatformContentBuilder(ClipData clip, int source) {}

    public void setLink(Uri link) {}

    public void setExtras(Bundle extras) {}

    /**
     * Always null here and the setters keep nothing; androidx builds a ContentInfoCompat from the
     * given clip and source.
     */
    public Object build() { return null; }
}
