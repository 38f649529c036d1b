// Stand-in for kotlinx.serialization's descriptor builder actions (library internal); no behaviour beyond what its callers need.
package serialdescriptor;

public final class BuilderActions {
    public static final Object empty = new Object();
}
