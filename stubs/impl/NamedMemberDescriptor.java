// Stand-in for kotlin-reflect's SimpleFunctionDescriptorImpl (library internal); no behaviour beyond what its callers need.
package impl;

import java.util.List;

public class NamedMemberDescriptor {
    public static NamedMemberDescriptor create(Object containingDeclaration, names.SymbolName name, int kind, Object source) {
        return new NamedMemberDescriptor();
    }

    public NamedMemberDescriptor initialize(Object extensionReceiver, Object dispatchReceiver, List<?> contextReceivers,
            List<?> typeParameters, List<?> valueParameters, Object returnType, int modality, Object visibility) {
        return this;
    }
}
