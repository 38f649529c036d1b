/*
 * Static helpers that each adjust the calling activity's window; they read only the activity's
 * theme or its settings preferences and keep no state.
 */
package utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

/** Window set-up shared by the screens. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Applies the config flags kept in the settings: right-to-left layout and screenshot blocking. */
    public static void setupWindow(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("APPLICATION_ID_app_settings", Activity.MODE_PRIVATE);
        Window window = activity.getWindow();
        // Missing keys default to left-to-right and no FLAG_SECURE; both branches are set
        // explicitly, so a setting turned off later is cleared on the next call.
        window.getDecorView().setLayoutDirection(prefs.getBoolean("is_rtl", false)
                ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        if (prefs.getBoolean("is_screenshot", false)) {
            // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /** Status and navigation bars take the theme background, with dark icons on a light one. */
    public static void setupSystemBars(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        // Black is used when the theme does not define colorBackground.
        int color = a.getColor(0, Color.BLACK);
        // The TypedArray has to be recycled once its value is read.
        a.recycle();
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
        // Luminance above 0.5 counts as light: white (1.0) gets dark icons, and black (0.0) keeps
        // light icons.
        boolean light = Color.luminance(color) > 0.5f;
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(light);
    }

    /** Lets the layout draw behind the system bars (sign-in and sign-up backgrounds). */
    public static void setupFullScreen(Activity activity) {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, under the status and
        // navigation bars.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /** The window shrinks above the keyboard so form fields stay visible. */
    public static void setupKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
