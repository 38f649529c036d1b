// Stand-in for androidx.sqlite's database (library internal); no behaviour beyond what its callers need.
package app.database.sqlite;

public interface Database {
}
