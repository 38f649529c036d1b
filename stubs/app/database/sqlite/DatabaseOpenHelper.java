// Stand-in for androidx.sqlite's open helper (library internal); no behaviour beyond what its callers need.
package app.database.sqlite;

public interface DatabaseOpenHelper {
    void close();
}
