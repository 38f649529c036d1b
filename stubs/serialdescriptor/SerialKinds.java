// Stand-in for kotlinx.serialization's serial kinds (library internal); no behaviour beyond what its callers need.
package serialdescriptor;

public final class SerialKinds {
    public static final Object valueKind = new Object();
}
