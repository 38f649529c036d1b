// Stand-in for kotlinx.serialization's serial descriptor (library internal); no behaviour beyond what its callers need.
package serialdescriptor;

public class SerialDescriptor {
    public String serialName() { return ""; }
}
