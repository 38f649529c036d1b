// Stand-in for kotlin-reflect's KotlinBuiltIns (library internal); no behaviour beyond what its callers need.
package base;

public abstract class BuiltInsBase {
    public final Object storageManager;

    public BuiltInsBase(Object storageManager) { this.storageManager = storageManager; }

    public abstract filters.DeclarationFilter getSource();

    public void createBuiltInsModule(boolean isFallback) {}

    /**
     * This returns null, where KotlinBuiltIns returns the Any type.
     */
    public Object getAnyType() { return null; }
}
