// Stand-in for kotlin-reflect's GivenFunctionsMemberScope (library internal); no behaviour beyond what its callers need.
package scopes;

import java.util.List;

public abstract class OverrideResolver {
    public final storage.StorageManager storageManager;
    public final descriptors.ClassSymbol containingClass;

    public OverrideResolver(storage.StorageManager storageManager, descriptors.ClassSymbol containingClass) {
        this.storageManager = storageManager;
        this.containingClass = containingClass;
    }

    public abstract List getFunctions();
}
