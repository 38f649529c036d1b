/*
 * Serves as a four-argument cursor function: it binds the SqlQuery into the driver's query through
 * a QueryBinder and returns an SQLiteCursor over that query, and a null query throws at the !!.
 */
package app.database.cursor

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import app.database.sqlite.SqlQuery

class QueryCursorFactory(val callback: SqlQuery) :
    (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> SQLiteCursor {
    override fun invoke(db: SQLiteDatabase?, driver: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): SQLiteCursor {
        callback.bindTo(QueryBinder(query!!))
        return SQLiteCursor(driver, editTable, query)
    }
}
