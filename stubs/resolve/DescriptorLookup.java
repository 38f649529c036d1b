// Stand-in for kotlin-reflect's DescriptorUtils (library internal); no behaviour beyond what its callers need.
package resolve;

public final class DescriptorLookup {
    /**
     * Always null here; kotlin-reflect returns the module's built-ins.
     */
    public static base.BuiltInsBase getBuiltIns(Object descriptor) { return null; }
}
