// Stand-in for AndroidX core's font provider query (library internal); no behaviour beyond what its callers need.
package query;

public interface ContentQuery {
    android.database.Cursor queryFonts(android.net.Uri uri, String[] projection, String[] selection);
    void close();
}
