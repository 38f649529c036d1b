// Stand-in for Kotlin metadata's enum entry proto (library internal); no behaviour beyond what its callers need.
package protos;

public class EnumEntryProto extends protobuf.ProtoMessage {}
