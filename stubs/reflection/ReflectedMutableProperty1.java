// Stand-in for kotlin-reflect's internal reflected property (library internal); no behaviour beyond what its callers need.
package reflection;

public class ReflectedMutableProperty1 { public ReflectedMutableProperty1(DeclarationContainer container, descriptors.PropertyDeclaration descriptor) {} }
