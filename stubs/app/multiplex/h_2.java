// Stand-in for WorkManager's Room DAO adapter (library internal); no behaviour beyond what its callers need.
package app.multiplex;

public class h_2 {
    public h_2(Object database, int kind) {}
}
