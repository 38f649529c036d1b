// Stand-in for Room's internal database wrapper (library internal); no behaviour beyond what its callers need.
package cl;

public class b_2 { public b_2(Object owner, android.database.sqlite.SQLiteDatabase db, c_2 entry) {} }
