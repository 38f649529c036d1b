// Stand-in for a library's internal text encodings (library internal); no behaviour beyond what its callers need.
package encoding;

public final class TextEncodings { public static final java.nio.charset.Charset DEFAULT = java.nio.charset.StandardCharsets.UTF_8; }
