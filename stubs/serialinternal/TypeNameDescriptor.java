// Stand-in for kotlinx.serialization's string descriptor (library internal); no behaviour beyond what its callers need.
package serialinternal;

public final class TypeNameDescriptor {
    public static final serialdescriptor.SerialDescriptor descriptor = new serialdescriptor.SerialDescriptor();
}
