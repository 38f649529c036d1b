/*
 * Converts between screen style numbers and their 0-based positions.
 */
package screen;

/** The seven now-playing screen styles, numbered 1..7 (stored in prefs by their 0-based ordinal). */
public final class NowPlayingScreens {
    private NowPlayingScreens() {}

    /** The styles in order: {1, ..., count}. */
    public static int[] getScreens(int count) {
        int[] screens = new int[count];
        // A count of 3 gives {1, 2, 3}; 0 gives an empty array, and a negative count throws.
        for (int i = 0; i < count; i++) screens[i] = i + 1;
        return screens;
    }

    public static int ordinal(int screen) {
        // Inverse of the numbering in getScreens: style 1 is index 0.
        return screen - 1;
    }

    /** The style number the player layout code tests (2 flat, 3 and 4 blurred artwork). */
    public static int getScreenType(int screen) {
        return screen;
    }
}
