// Stand-in for kotlinx.serialization's serial descriptor implementation (library internal); no behaviour beyond what its callers need.
package serialdescriptor;

public class SerialDescriptorImpl {
    public String[] elementNames = new String[0];
    public SerialDescriptor[] elementDescriptors = new SerialDescriptor[0];
}
