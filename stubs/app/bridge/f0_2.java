// Stand-in for media3's internal MIME-type helper (library internal); no behaviour beyond what its callers need.
package app.bridge;

public final class f0_2 { public static boolean k(String mimeType) { return false; } }
