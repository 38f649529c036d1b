// Stand-in for kotlin-reflect's internal reflected property (library internal); no behaviour beyond what its callers need.
package reflection;

public class ReflectedMutableProperty2 { public ReflectedMutableProperty2(DeclarationContainer container, descriptors.PropertyDeclaration descriptor) {} }
