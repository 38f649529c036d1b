// Stand-in for Media3's MIME type helpers (library internal); no behaviour beyond what its callers need.
package app.bridge;

public final class MimeTypes {
    public static boolean isImage(Object mimeType) { return mimeType != null && mimeType.toString().startsWith("image/"); }
}
