// Stand-in for kotlinx.serialization's empty SerializersModule (library internal); no behaviour beyond what its callers need.
package registry;

public final class DefaultRegistry {
    public static final DefaultRegistry instance = new DefaultRegistry();
}
