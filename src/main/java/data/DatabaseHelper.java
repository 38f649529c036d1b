/*
 * Stores at most one row of about text in a local SQLite table and mirrors it into the static
 * AdConfig.config. saveAbout writes the row, and getAbout or initialize copy it back into memory,
 * so the about values survive a start without network.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import config.AboutConfig;
import config.AdConfig;

/** Offline copy of the "about" part of the config reply (one row). */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE = "about";
    /**
     * The order matches the AboutConfig constructor, because getAbout reads the cursor by index 0
     * to 5.
     */
    private static final String[] COLUMNS = {"company", "email", "website", "contact", "description", "more_apps"};

    public DatabaseHelper(Context context) {
        super(context, "app_data.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY, company TEXT, email TEXT,"
                + " website TEXT, contact TEXT, description TEXT, more_apps TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is created IF NOT EXISTS, so an upgrade leaves the existing table and its row
        // as they are.
        onCreate(db);
    }

    /** Puts the stored copy, if any, into AdConfig.config at start-up. */
    public void initialize() {
        // A config already in memory, such as one from the network reply, is not replaced by the
        // stored copy.
        if (AdConfig.config == null) {
            getAbout();
        }
    }

    /** Keeps the config reply's about values for offline use. */
    public void saveAbout(AboutConfig about) {
        ContentValues values = new ContentValues();
        // The fixed id 1 together with CONFLICT_REPLACE means a second save overwrites the one row
        // instead of adding another.
        values.put("id", 1);
        values.put("company", about.company);
        values.put("email", about.email);
        values.put("website", about.website);
        values.put("contact", about.contact);
        values.put("description", about.description);
        values.put("more_apps", about.moreAppsUrl);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Reads the stored copy into AdConfig.config; null when nothing was saved yet. */
    public AboutConfig getAbout() {
        try (Cursor c = getReadableDatabase().query(TABLE, COLUMNS, "id = ?", new String[]{"1"}, null, null, null)) {
            if (c.moveToFirst()) {
                AdConfig.config = new AboutConfig(c.getString(0), c.getString(1), c.getString(2),
                        c.getString(3), c.getString(4), c.getString(5));
            }
        }
        // When no row exists, AdConfig.config is left unchanged, so the returned value is whatever
        // was already in memory.
        return AdConfig.config;
    }
}
