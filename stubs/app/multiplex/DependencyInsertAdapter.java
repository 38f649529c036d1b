// Stand-in for WorkManager's dependency insert adapter (library internal); no behaviour beyond what its callers need.
package app.multiplex;

public class DependencyInsertAdapter {
    public DependencyInsertAdapter(Object database, int kind) {}
}
