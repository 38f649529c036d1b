// Stand-in for Media3's C constants (library internal); no behaviour beyond what its callers need.
package app.bridge;

public final class MediaConstants {
    public static final java.util.UUID DEFAULT_UUID = new java.util.UUID(0L, 0L);
}
