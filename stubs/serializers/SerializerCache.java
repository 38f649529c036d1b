// Stand-in for kotlinx.serialization's serializer cache (library internal); no behaviour beyond what its callers need.
package serializers;

public interface SerializerCache {
    serialization.Serializer lookup(reflection.ClassRef key);
}
