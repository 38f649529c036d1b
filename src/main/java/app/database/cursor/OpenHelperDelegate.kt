/*
 * Wraps a lazily created DatabaseHelper behind DatabaseOpenHelper and keeps the constructor
 * settings until the helper exists. close() and setWriteAheadLoggingEnabled only touch the helper
 * if it was already created, so neither call creates it. getWritableDatabase does create it on
 * first use.
 */
package app.database.cursor

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

import androidx.room.p_2

import app.callbacks.DispatchingLambda
import app.database.sqlite.Database
import app.database.sqlite.DatabaseOpenHelper

class OpenHelperDelegate(
    val context: Context,
    val name: String?,
    val callback: p_2,
    val useNoBackup: Boolean,
    val inMemory: Boolean,
    ) : DatabaseOpenHelper {

    // The underlying helper is only created on first access
    val lazyDelegate = lazy(DispatchingLambda(this, 7))

    var writeAheadLogging = false

    override fun close() {
        if (lazyDelegate.isInitialized()) (lazyDelegate.value as DatabaseHelper).close()
    }

    fun getWritableDatabase(): Database = (lazyDelegate.value as DatabaseHelper).getDatabase(true)

    fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (lazyDelegate.isInitialized()) {
            val helper: SQLiteOpenHelper = lazyDelegate.value as DatabaseHelper
            helper.setWriteAheadLoggingEnabled(enabled)
        }
        // The flag is recorded whether or not the helper exists yet, so a call made before
        // creation is not lost.
        writeAheadLogging = enabled
    }
}
