// Stand-in for androidx.sqlite's program binder (library internal); no behaviour beyond what its callers need.
package app.database.cursor;

import android.database.sqlite.SQLiteProgram;

public final class QueryBinder {
    public final SQLiteProgram delegate;

    public QueryBinder(SQLiteProgram delegate) { this.delegate = delegate; }
}
