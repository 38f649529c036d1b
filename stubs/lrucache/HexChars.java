// Stand-in for Glide's hex digit tables (library internal); no behaviour beyond what its callers need.
package lrucache;

public final class HexChars {
    public static final char[] digits = "0123456789abcdef".toCharArray();
    public static final char[] buffer = new char[64];
}
