// Stand-in for androidx.core's ContentInfoCompat.Compat (shrunk names) (library internal); no behaviour beyond what its callers need.
package r0;

import android.content.ClipData;
import android.view.ContentInfo;

public interface e_2 {
    int c();

    ContentInfo q();

    int d();

    ClipData v();
}
