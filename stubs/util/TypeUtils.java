// Stand-in for a content Uri path helper (library internal): the file path of a picked image; a
// content Uri (gallery pick) is copied into the app's cache so the upload can read it as a file.
package util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class TypeUtils {
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (!"content".equals(uri.getScheme())) return uri.getPath();
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
