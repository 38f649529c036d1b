// Stand-in for DivKit's raw stored value (library internal); no behaviour beyond what its callers need.
package storage;

public class RawStoredValue implements StoredEntry {
    private final String id;
    public RawStoredValue(String id, org.json.JSONObject data) { this.id = id; }
    public String getId() { return id; }
}
