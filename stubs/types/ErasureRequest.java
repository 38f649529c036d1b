// Stand-in for Kotlin reflect's erasure request (library internal); no behaviour beyond what its callers need.
package types;

public class ErasureRequest {
    public descriptors.TypeParameterDescriptor typeParameter;
    public typeattributes.ErasureAttributes attributes;
}
