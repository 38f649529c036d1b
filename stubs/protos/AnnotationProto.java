// Stand-in for Kotlin metadata's annotation proto (library internal); no behaviour beyond what its callers need.
package protos;

public class AnnotationProto extends protobuf.ProtoMessage {}
