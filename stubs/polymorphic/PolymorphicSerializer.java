// Stand-in for kotlinx.serialization's polymorphic serializer (library internal); no behaviour beyond what its callers need.
package polymorphic;

public class PolymorphicSerializer {
    public reflection.ClassRef baseClass;
}
