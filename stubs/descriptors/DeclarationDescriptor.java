// Stand-in for Kotlin reflect's declaration descriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public class DeclarationDescriptor {
    public int kind;
    public Object containingDeclaration() { return null; }
    public java.util.List<Object> valueParameters() { return new java.util.ArrayList<>(); }
}
