// Stand-in for DivKit's template/state cache (library internal): a map of cached entries.
package cache;

import java.util.HashMap;
import java.util.Map;

public class ResourceCache {
    public final Map<String, Object> entries = new HashMap<>();

    public void store(Object dataTag, String id) {
        entries.put(String.valueOf(dataTag), id);
    }
}
