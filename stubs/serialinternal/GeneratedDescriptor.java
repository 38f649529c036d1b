// Stand-in for kotlinx.serialization's plugin-generated descriptor (library internal); no behaviour beyond what its callers need.
package serialinternal;

public class GeneratedDescriptor {
    public String[] elementNames = new String[0];
    /**
     * Any index, even out of range, gives a new descriptor.
     */
    public serialdescriptor.SerialDescriptor elementDescriptor(int index) { return new serialdescriptor.SerialDescriptor(); }
}
