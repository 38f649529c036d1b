/*
 * Picks colours from resources or fixed ARGB values based on the ThemeEngine's dark-mode flag and
 * theme page. Each call builds a fresh ThemeEngine, so results follow the current setting.
 */
package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.nemosofts.theme.ThemeEngine;

import app.online.malawi.radio1.R;

/** Colours that follow the ThemeEngine: light (page 0) or dark pages 1 dark, 2 dark grey, 3 dark blue. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static boolean isDark(Context context) {
        // Boolean.TRUE.equals treats a null mode as light instead of throwing on unboxing.
        return Boolean.TRUE.equals(new ThemeEngine(context).getIsThemeMode());
    }

    /** Screen background (DialogActivity around its dialog). */
    public static int getBackgroundColor(Context context) {
        if (!isDark(context)) {
            return ContextCompat.getColor(context, R.color.bg_window);
        }
        // The page is only read in dark mode. Page 1, or any unknown page, gets the default
        // near-black.
        switch (new ThemeEngine(context).getThemePage()) {
            case 2:
                return 0xFF2B2B2B;
            case 3:
                return 0xFF0D1B2A;
            default:
                return 0xFF121212;
        }
    }

    /** Plain text on the screen background. */
    public static int getTextColor(Context context) {
        return ContextCompat.getColor(context, isDark(context) ? R.color.ns_white : R.color.text_primary);
    }

    /** Player icons (favourite heart) on the screen background. */
    public static int getIconColor(Context context) {
        return ContextCompat.getColor(context, isDark(context) ? R.color.ns_white : R.color.ns_black);
    }

    /** Accent for the equalizer controls. */
    public static int resolveColor(Context context) {
        // Returns the same colour in light and dark mode; the context only resolves the resource.
        return ContextCompat.getColor(context, R.color.colorAccent);
    }
}
