// Stand-in for kotlinx.serialization's nullable wrapper (library internal); no behaviour beyond what its callers need.
package wrappers;

public final class TypeHandlers {
    /**
     * Returns the handler unwrapped, unlike kotlinx.serialization, which wraps it to allow null.
     */
    public static types.TypeHandler nullable(types.TypeHandler handler) { return handler; }
}
