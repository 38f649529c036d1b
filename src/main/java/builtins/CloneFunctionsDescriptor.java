/*
 * Supplies one synthetic protected member named "clone" for the containing class. getFunctions
 * creates a new descriptor on every call. Its dispatch receiver is the class's this-receiver, it
 * has no extension receiver, and its return type is the Any type of the class's built-ins.
 */
package builtins;

import collect.ListUtils;

import descriptors.ClassSymbol;
import descriptors.MemberVisibilities;
import descriptors.SourceElements;

import impl.NamedMemberDescriptor;

import java.util.List;

import lists.EmptyList;

import names.SymbolName;

import resolve.DescriptorLookup;

import storage.StorageManager;

public final class CloneFunctionsDescriptor extends scopes.OverrideResolver {

    /**
     * Every descriptor this class creates shares this one name object.
     */
    public static final SymbolName CLONE_NAME = SymbolName.of("clone");

    public CloneFunctionsDescriptor(StorageManager storageManager, ClassSymbol containingClass) {
        super(storageManager, containingClass);
    }

    @Override
    public final List getFunctions() {

        final NamedMemberDescriptor descriptor = NamedMemberDescriptor.create(
                containingClass,
                CLONE_NAME,
                1,
                SourceElements.NONE
        );

        // no extension receiver, the class itself as dispatch receiver, no further receivers or parameters
        descriptor.initialize(
                null,
                containingClass.getThisReceiver(),
                EmptyList.INSTANCE,
                EmptyList.INSTANCE,
                EmptyList.INSTANCE,
                DescriptorLookup.getBuiltIns(containingClass).getAnyType(),
                3,
                MemberVisibilities.PROTECTED
        );

        // The result always holds exactly one element.
        return ListUtils.listOf(descriptor);
    }
}
