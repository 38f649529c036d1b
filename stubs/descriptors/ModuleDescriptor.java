// Stand-in for Kotlin reflect's module descriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public class ModuleDescriptor {}
