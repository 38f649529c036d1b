// Stand-in for kotlinx.serialization's serializer cache entry (library internal); no behaviour beyond what its callers need.
package serializers;

public class CacheEntry {
    public serialization.Serializer serializer;
}
