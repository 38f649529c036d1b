// Stand-in for Kotlin's string helpers (library internal); no behaviour beyond what its callers need.
package zp;

public final class f_2 {
    public static String B0(String text, String prefix) { return text.startsWith(prefix) ? text.substring(prefix.length()) : text; }
}
