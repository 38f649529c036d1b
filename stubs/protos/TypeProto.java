// Stand-in for Kotlin metadata's type proto (library internal); no behaviour beyond what its callers need.
package protos;

public class TypeProto extends protobuf.ProtoMessage {}
