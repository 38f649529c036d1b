/*
 * Pairs a module descriptor with a ready flag that the constructor always sets to true.
 */
package builtins;

import descriptors.ModuleDescriptor;

import impl.ModuleDescriptorImpl;

public final class ModuleHolder {
    public final ModuleDescriptor module;
    public final boolean ready;

    public ModuleHolder(ModuleDescriptorImpl module) {
        this.module = module;
        this.ready = true;
    }
}
