// Stand-in for kotlin-reflect's LockBasedStorageManager (library internal); no behaviour beyond what its callers need.
package storage;

public final class DefaultStorageManager implements StorageManager {
    public final String debugText;

    public DefaultStorageManager(String debugText) { this.debugText = debugText; }
}
