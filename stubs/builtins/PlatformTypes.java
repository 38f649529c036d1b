// Stand-in for kotlinx.serialization's platform serializer lookup (library internal); no behaviour beyond what its callers need.
package builtins;

public final class PlatformTypes {
    public static types.TypeHandler lookup(Object type) { return null; }
}
