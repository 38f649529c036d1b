// Stand-in for Kotlin metadata's constructor proto (library internal); no behaviour beyond what its callers need.
package protos;

public class ConstructorProto extends protobuf.ProtoMessage {}
