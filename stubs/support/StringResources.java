// Stand-in for Media3's renderer capabilities helper (library internal); no behaviour beyond what its callers need.
package support;

public final class StringResources {
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) { return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAcceleration; }
}
