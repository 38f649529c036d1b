// Stand-in for a library's argument checks (library internal); no behaviour beyond what its callers need.
package checks;

public final class CommonChecks {
    public static Object checkNotNull(Object value, String name) { return value; }
    public static Object getExtensionOrNull(protobuf.ProtoMessage proto, Object extension) { return null; }
}
