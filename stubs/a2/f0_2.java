// Stand-in for Media3's MIME type helper (library internal); no behaviour beyond what its callers need.
package a2;

public final class f0_2 {
    public static String l(Object mimeType) { return mimeType == null ? null : mimeType.toString(); }
}
