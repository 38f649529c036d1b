// Stand-in for androidx.nemosofts' base activity (the template's UI library): applies the stored
// ThemeEngine mode/page, then sets the content view from the layout hook getLayoutId().
package androidx.nemosofts;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.nemosofts.theme.ThemeEngine;

public abstract class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {

    // Layout hook; subclasses override it. 0 = no content view.
    public int getLayoutId() {
        return 0;
    }

    // The stored mode is this screen's own night mode, set before its context is built, so other
    // screens keep theirs until they are created again.
    @Override
    protected void attachBaseContext(Context base) {
        getDelegate().setLocalNightMode(Boolean.TRUE.equals(new ThemeEngine(base).getIsThemeMode())
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeEngine theme = new ThemeEngine(this);
        // Pages 1-3 (dark, dark grey, dark blue) overlay an optional app style AppTheme_Page<n>.
        int style = theme.getThemePage() > 0
                ? getResources().getIdentifier("AppTheme_Page" + theme.getThemePage(), "style", getPackageName()) : 0;
        if (style != 0) getTheme().applyStyle(style, true);
        super.onCreate(savedInstanceState);
        int layout = getLayoutId();
        if (layout != 0) setContentView(layout);
    }
}
