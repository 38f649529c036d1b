// Stand-in for kotlin-reflect's DeclarationDescriptor (shrunk name) (library internal); no behaviour beyond what its callers need.
package xn;

public interface j {
}
