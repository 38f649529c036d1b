// Stand-in for DivKit's raw JSON entry (library internal); no behaviour beyond what its callers need.
package storage;

public interface StoredEntry {
    String getId();
}
