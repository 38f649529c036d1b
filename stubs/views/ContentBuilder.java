// Stand-in for androidx.core's ContentInfoCompat.Builder (library internal); no behaviour beyond what its callers need.
package views;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setLink(Uri link);

    void setExtras(Bundle extras);

    Object build();
}
