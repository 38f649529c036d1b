// Stand-in for WorkManager's Room DAO adapter (library internal); no behaviour beyond what its callers need.
package app.multiplex;

public class b_2 {
    public b_2(Object database, int kind) {}
}
