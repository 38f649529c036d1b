// Stand-in for Kotlin reflect's annotation and constant loader (library internal); no behaviour beyond what its callers need.
package loaders;

public interface AnnotationLoader {
    java.util.List<?> loadClassAnnotations(ClassContainer container);
    java.util.List<?> loadTypeParameterAnnotations(protos.TypeParameterProto proto, names.NameResolver nameResolver);
    java.util.List<?> loadTypeAnnotations(protos.TypeProto proto, names.NameResolver nameResolver);
    java.util.List<?> loadExtensionReceiverParameterAnnotations(containers.MemberContainer container, protobuf.ProtoMessage proto, int kind);
    Object loadPropertyConstant(containers.MemberContainer container, protos.PropertyProto proto, types.KotlinType expectedType);
    java.util.List<?> loadPropertyDelegateFieldAnnotations(containers.MemberContainer container, protos.PropertyProto proto);
    java.util.List<?> loadPropertyBackingFieldAnnotations(containers.MemberContainer container, protos.PropertyProto proto);
    java.util.List<?> loadEnumEntryAnnotations(containers.MemberContainer container, protos.EnumEntryProto proto);
    Object loadAnnotationDefaultValue(containers.MemberContainer container, protos.PropertyProto proto, types.KotlinType expectedType);
    java.util.List<?> loadValueParameterAnnotations(containers.MemberContainer container, protobuf.ProtoMessage callableProto, int kind, int index, protos.ValueParameterProto proto);
    java.util.List<?> loadCallableAnnotations(containers.MemberContainer container, protobuf.ProtoMessage proto, int kind);
}
