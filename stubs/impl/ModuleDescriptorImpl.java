// Stand-in for kotlin-reflect's ModuleDescriptorImpl (library internal); no behaviour beyond what its callers need.
package impl;

public class ModuleDescriptorImpl extends descriptors.ModuleDescriptor {
}
