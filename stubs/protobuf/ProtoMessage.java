// Stand-in for protobuf-lite's extendable message (library internal); no behaviour beyond what its callers need.
package protobuf;

public class ProtoMessage {
    public Object getExtension(Object extension) { return null; }
}
