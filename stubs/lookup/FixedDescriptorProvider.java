// Stand-in for Kotlin reflect's fixed descriptor provider (library internal); no behaviour beyond what its callers need.
package lookup;

public class FixedDescriptorProvider {
    public Object descriptor;
}
