// Stand-in for a library's enum ordinal mapping (library internal); no behaviour beyond what its callers need.
package ui;

public final class NowPlayingScreens {
    public static int toOrdinal(int type) { return type; }
}
