// Stand-in for AndroidX SQLite's query (library internal); no behaviour beyond what its callers need.
package sqlite;

public interface SqlQuery {
    void bindTo(SqlProgram program);
    String getSql();
}
