// Stand-in for androidx.nemosofts' ThemeEngine: keeps dark mode and the theme page
// (0 classic, 1 dark, 2 dark grey, 3 dark blue) in SharedPreferences and applies the night mode.
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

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
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public int getThemePage() {
        return prefs.getInt("theme_page", 0);
    }

    public void setThemePage(int page) {
        prefs.edit().putInt("theme_page", page).apply();
    }
}
