// Stand-in for androidx.core's ContentInfoCompat.BuilderCompatImpl (library internal); no behaviour beyond what its callers need.
package views;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ContentBuilderCompat implements ContentBuilder {
    public ClipData clipData;
    public int source;

    public void setLink(Uri link) {}

    public void setExtras(Bundle extras) {}

    /**
     * Always null here; androidx builds a ContentInfoCompat from the fields set on the builder.
     */
    public Object build() { return null; }
}
