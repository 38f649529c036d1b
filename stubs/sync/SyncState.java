// Stand-in for a library's internal sync state (library internal); no behaviour beyond what its callers need.
package sync;

public class SyncState {
    public SyncState(deps.DependencyProvider a, deps.DependencyProvider b, deps.DependencyProvider c, deps.DependencyProvider d, SyncSource source, SyncStore store, app.storage.LocalStore localStore) {}
}
