/*
 * Adapts two ways of building a cursor to SQLiteDatabase.CursorFactory. Kind 0 treats target as an
 * SqlQuery, lets it bind into the driver's SQLiteQuery through a QueryBinder, then wraps that
 * query in an SQLiteCursor. Any other kind passes all four arguments to a four-argument function
 * and casts its result to Cursor.
 */
package app.database.cursor

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import app.database.sqlite.SqlQuery

class CursorFactoryAdapter (
    val target: Any,
    val kind: Int,
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor = when (kind) {
        0 -> (target as SqlQuery).run {
            // The query must be non-null here, because the !! throws before any cursor is built.
            bindTo(QueryBinder(query!!))
            SQLiteCursor(driver, editTable, query)
        }
        else -> (target as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Any?>)
            .invoke(db, driver, editTable, query) as Cursor
    }
}
