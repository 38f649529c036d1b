// Stand-in for AndroidX SQLite's program (library internal); no behaviour beyond what its callers need.
package sqlite;

public class SqlProgram {}
