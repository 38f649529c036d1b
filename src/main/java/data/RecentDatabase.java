/*
 * Keeps one row per station id with its last play time, capped at LIMIT rows; addRecent writes and
 * trims, and getRecentIds reads the ids back newest first.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** Ids of recently played stations, newest first. */
public class RecentDatabase extends SQLiteOpenHelper {
    public static final int LIMIT = 50;

    public RecentDatabase(Context context) {
        super(context, "recent.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS recent (radio_id TEXT PRIMARY KEY, played_at INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** Marks the station as played now and keeps only the LIMIT newest entries. */
    public void addRecent(String radioId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("radio_id", radioId);
        values.put("played_at", System.currentTimeMillis());
        // Replacing on the primary key means a station played again moves to the front instead of
        // appearing twice.
        db.insertWithOnConflict("recent", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Keeps the LIMIT rows with the latest played_at, using rowid to break ties within one
        // millisecond. For example, the 51st distinct station deletes the one played longest ago.
        db.execSQL("DELETE FROM recent WHERE radio_id NOT IN (SELECT radio_id FROM recent ORDER BY played_at DESC, rowid DESC LIMIT ?)",
                new Object[]{LIMIT});
    }

    public ArrayList<String> getRecentIds() {
        ArrayList<String> ids = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("recent", new String[]{"radio_id"}, null, null, null, null, "played_at DESC, rowid DESC")) {
            while (c.moveToNext()) {
                ids.add(c.getString(0));
            }
        }
        return ids;
    }
}
