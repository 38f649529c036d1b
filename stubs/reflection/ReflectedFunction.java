// Stand-in for kotlin-reflect's internal reflected function (library internal); no behaviour beyond what its callers need.
package reflection;

public class ReflectedFunction { public ReflectedFunction(DeclarationContainer container, descriptors.FunctionDeclaration descriptor) {} }
