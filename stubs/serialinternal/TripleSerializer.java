// Stand-in for kotlinx.serialization's triple serializer (library internal); no behaviour beyond what its callers need.
package serialinternal;

public class TripleSerializer {
    public serialization.Serializer firstSerializer, secondSerializer, thirdSerializer;
}
