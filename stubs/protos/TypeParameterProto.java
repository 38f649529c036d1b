// Stand-in for Kotlin metadata's type parameter proto (library internal); no behaviour beyond what its callers need.
package protos;

public class TypeParameterProto extends protobuf.ProtoMessage {}
