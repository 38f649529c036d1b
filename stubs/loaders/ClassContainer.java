// Stand-in for Kotlin reflect's class proto container (library internal); no behaviour beyond what its callers need.
package loaders;

public class ClassContainer {
    public protobuf.ProtoMessage classProto;
    public Object nameResolver;
}
