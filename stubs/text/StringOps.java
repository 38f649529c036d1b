// Stand-in for Kotlin's string helpers (library internal); no behaviour beyond what its callers need.
package text;

public final class StringOps {
    public static String replaceChar(char oldChar, char newChar, String text) { return text.replace(oldChar, newChar); }
}
