// Stand-in for a library's internal sync store (library internal); no behaviour beyond what its callers need.
package sync;

public interface SyncStore {}
