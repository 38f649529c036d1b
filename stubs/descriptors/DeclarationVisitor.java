// Stand-in for kotlin-reflect's internal declaration descriptor visitor (library internal); no behaviour beyond what its callers need.
package descriptors;
import accessors.*;
import types.TypeParameterDeclaration;
/**
 * One visit method per declaration kind, each returning Object and taking the declaration and a
 * data argument; only visitModule takes the data first.
 */
public interface DeclarationVisitor {
    Object visitValueParameter(ValueParameterDeclaration d, Object data);
    Object visitPropertySetter(PropertySetterDeclaration d, Object data);
    Object visitPackageView(PackageViewDeclaration d, Object data);
    Object visitClass(ClassDeclaration d, Object data);
    Object visitPropertyGetter(PropertyGetterDeclaration d, Object data);
    Object visitPackageFragment(PackageFragmentDeclaration d, Object data);
    Object visitConstructor(ConstructorDeclaration d, Object data);
    Object visitReceiverParameter(ReceiverParameterDeclaration d, Object data);
    Object visitFunction(FunctionDeclaration d, Object data);
    Object visitModule(Object data, ModuleDeclaration d);
    Object visitTypeAlias(TypeAliasDeclaration d, Object data);
    Object visitTypeParameter(TypeParameterDeclaration d, Object data);
    Object visitProperty(PropertyDeclaration d, Object data);
}
