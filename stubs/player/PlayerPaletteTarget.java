// Stand-in for the player screen's palette target (library internal); no behaviour beyond what its callers need.
package player;

import android.widget.TextView;

public class PlayerPaletteTarget {
    public Screen activity;

    public static class Screen {
        public TextView MusicTitleText;
        public TextView MusicSubtitleText;
    }
}
