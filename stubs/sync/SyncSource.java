// Stand-in for a library's internal sync source (library internal); no behaviour beyond what its callers need.
package sync;

public interface SyncSource {}
