// Stand-in for Kotlin reflect's type and its default qualifiers (library internal); no behaviour beyond what its callers need.
package typeenhancement;

public class TypeWithQualifiers {
    public types.KotlinType type;
    public Object defaultQualifiers;
    public TypeWithQualifiers(types.KotlinType type, Object defaultQualifiers, descriptors.TypeParameterDescriptor parameter) {
        this.type = type;
        this.defaultQualifiers = defaultQualifiers;
    }
}
