// Stand-in for Kotlin metadata's function proto (library internal); no behaviour beyond what its callers need.
package protos;

public class FunctionProto extends protobuf.ProtoMessage {}
