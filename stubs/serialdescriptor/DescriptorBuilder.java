// Stand-in for kotlinx.serialization's class descriptor builder (library internal); no behaviour beyond what its callers need.
package serialdescriptor;

public class DescriptorBuilder {
    public Object annotations;
    /**
     * Records nothing; kotlinx.serialization rejects duplicate element names.
     */
    public static void element(DescriptorBuilder builder, String name, Object descriptor) {}
}
