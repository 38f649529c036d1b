// Stand-in for Kotlin metadata's property proto (library internal); no behaviour beyond what its callers need.
package protos;

public class PropertyProto extends protobuf.ProtoMessage {}
