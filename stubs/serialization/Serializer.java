// Stand-in for kotlinx.serialization's serializer (library internal); no behaviour beyond what its callers need.
package serialization;

public class Serializer {
    public serialdescriptor.SerialDescriptor descriptor;
}
