// Stand-in for a content Uri path helper (library internal); no behaviour beyond what its callers need.
package util;

import android.content.Context;
import android.net.Uri;

public final class TypeUtils {
    public static String getPath(Context context, Uri uri) { return uri == null ? null : uri.getPath(); }
}
