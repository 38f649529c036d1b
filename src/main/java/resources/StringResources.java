/*
 * Maps a now-playing screen style number to the resource id of its title string.
 */
package resources;

import app.online.malawi.radio1.R;

/** Title string of each now-playing screen style. */
public final class StringResources {
    private StringResources() {}

    public static int getTitleResId(int screen) {
        switch (screen) {
            case 1: return R.string.np_screen_1;
            case 2: return R.string.np_screen_2;
            case 3: return R.string.np_screen_3;
            case 4: return R.string.np_screen_4;
            case 5: return R.string.np_screen_5;
            case 6: return R.string.np_screen_6;
            // Any number other than 1 to 6, including 0 or negatives, falls back to the seventh
            // title.
            default: return R.string.np_screen_7;
        }
    }
}
