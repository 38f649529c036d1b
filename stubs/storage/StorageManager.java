// Stand-in for kotlin-reflect's StorageManager (library internal); no behaviour beyond what its callers need.
package storage;

public interface StorageManager {
}
