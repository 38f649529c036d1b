/*
 * Provides one shared built-ins instance, created in the static initializer with its own
 * DefaultStorageManager labelled "FallbackBuiltIns".
 */
package builtins;

import filters.AcceptAllFilter;
import filters.DeclarationFilter;

import storage.DefaultStorageManager;

public final class FallbackBuiltIns extends base.BuiltInsBase {
    public static final FallbackBuiltIns INSTANCE;

    @Override
    public final DeclarationFilter getSource() {
        return AcceptAllFilter.INSTANCE;
    }

    public FallbackBuiltIns(DefaultStorageManager storageManager) {
        super(storageManager);
    }

    static {
        FallbackBuiltIns builtIns = new FallbackBuiltIns(new DefaultStorageManager("FallbackBuiltIns"));
        // The module is created before the assignment below, so INSTANCE is never visible without
        // it.
        builtIns.createBuiltInsModule(true);
        INSTANCE = builtIns;
    }
}
