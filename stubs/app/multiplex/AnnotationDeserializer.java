// Stand-in for Kotlin reflect's annotation deserializer (library internal); no behaviour beyond what its callers need.
package app.multiplex;

public class AnnotationDeserializer {
    public AnnotationDeserializer(descriptors.ModuleDescriptor module, NotFoundClasses notFoundClasses) {}
    /**
     * Returns null, where kotlin-reflect builds an annotation descriptor.
     */
    public Object deserializeAnnotation(protos.AnnotationProto proto, names.NameResolver nameResolver) { return null; }
    public Object resolveValue(types.KotlinType expectedType, protos.AnnotationValue value, names.NameResolver nameResolver) { return null; }
}
