// Stand-in for androidx.sqlite's query (library internal); no behaviour beyond what its callers need.
package app.database.sqlite;

public interface SqlQuery {
    void bindTo(app.database.cursor.QueryBinder binder);
}
