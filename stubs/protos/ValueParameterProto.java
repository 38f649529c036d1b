// Stand-in for Kotlin metadata's value parameter proto (library internal); no behaviour beyond what its callers need.
package protos;

public class ValueParameterProto extends protobuf.ProtoMessage {}
