// Stand-in for androidx.nemosofts' ThemeEngine: keeps dark mode and the theme page
// (0 classic, 1 dark, 2 dark grey, 3 dark blue) in SharedPreferences; the base activity applies
// them when a screen is created (callers recreate the screen after a change).
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeEngine {
    private final SharedPreferences prefs;

    public ThemeEngine(Context context) {
        prefs = context.getSharedPreferences("theme_engine", Context.MODE_PRIVATE);
    }

    public Boolean getIsThemeMode() {
        return prefs.getBoolean("theme_mode", false);
    }

    public void setThemeMode(boolean dark) {
        prefs.edit().putBoolean("theme_mode", dark).apply();
    }

    public int getThemePage() {
        return prefs.getInt("theme_page", 0);
    }

    public void setThemePage(int page) {
        prefs.edit().putInt("theme_page", page).apply();
    }
}
