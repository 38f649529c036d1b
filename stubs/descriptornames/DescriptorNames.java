// Stand-in for Kotlin reflect's descriptor name helpers (library internal); no behaviour beyond what its callers need.
package descriptornames;

public final class DescriptorNames {
    /**
     * Always null, unlike Kotlin's.
     */
    public static Object fqNameUnsafe(descriptors.ClassDescriptor descriptor) { return null; }
}
