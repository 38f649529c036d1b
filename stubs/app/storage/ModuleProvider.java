// Stand-in for a DI module provider (library internal); no behaviour beyond what its callers need.
package app.storage;

public class ModuleProvider implements provider.ValueProvider {
    public final ActivityModule module;
    public final int kind;

    public ModuleProvider(ActivityModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }
}
