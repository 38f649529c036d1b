// Stand-in for Kotlin metadata's annotation argument value proto (library internal); no behaviour beyond what its callers need.
package protos;

public class AnnotationValue extends protobuf.ProtoMessage {}
