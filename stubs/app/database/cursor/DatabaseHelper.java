// Stand-in for androidx.sqlite's framework open helper (library internal); no behaviour beyond what its callers need.
package app.database.cursor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Always null here, unlike androidx.sqlite, which opens and wraps the database.
     */
    public app.database.sqlite.Database getDatabase(boolean writable) { return null; }
}
