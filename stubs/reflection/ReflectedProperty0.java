// Stand-in for kotlin-reflect's internal reflected property (library internal); no behaviour beyond what its callers need.
package reflection;

public class ReflectedProperty0 { public ReflectedProperty0(DeclarationContainer container, descriptors.PropertyDeclaration descriptor) {} }
