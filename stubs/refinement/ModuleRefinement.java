// Stand-in for Kotlin reflect's module refinement (library internal); no behaviour beyond what its callers need.
package refinement;

public final class ModuleRefinement {
    public static void refine(descriptors.ClassDescriptor descriptor) {}
}
