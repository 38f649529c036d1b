// Stand-in for kotlin-reflect's internal reflected property (library internal); no behaviour beyond what its callers need.
package reflection;

public class ReflectedProperty1 { public ReflectedProperty1(DeclarationContainer container, descriptors.PropertyDeclaration descriptor) {} }
