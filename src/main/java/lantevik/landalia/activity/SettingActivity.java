/*
 * Builds the settings screen: it fades in the theme preview image, shows the combined size of the
 * app's internal and external cache folders, and highlights the theme button that matches the page
 * stored in ThemeEngine. Every tappable row and theme label gets a SettingClickListener holding
 * this activity and an integer. applyTheme stores a new mode and page and recreates the activity,
 * so onCreate runs again and rebuilds the highlighting from the stored page. The static
 * getFolderSize supplies the byte totals that the cache display formats.
 */
package lantevik.landalia.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.theme.ThemeEngine;

import app.online.malawi.radio1.R;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Objects;

import ads.AdHelper;

import app.landalia.handler.SettingClickListener;

import config.AdConfig;

import colors.ColorUtils;

import utils.ActivityUtils;

public class SettingActivity extends AppCompatActivity {
    public ThemeEngine themeEngine;
    /**
     * For theme pages 0 to 3, onCreate restyles these four labels together so exactly one carries
     * the accent background; cacheSizeText receives the formatted cache total.
     */
    public TextView darkGreyText, darkBlueText, classicText, darkText, cacheSizeText;
    public ImageView darkModeImage;
    public AdHelper progressDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.setupWindow(this);
        ActivityUtils.setupSystemBars(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // This navigation listener is attached even when no action bar was created.
        toolbar.setNavigationOnClickListener(new SettingClickListener(this, 0));

        themeEngine = new ThemeEngine(this);
        progressDialog = new AdHelper(this);

        classicText = findViewById(R.id.tv_classic);
        darkGreyText = findViewById(R.id.tv_dark_grey);
        darkText = findViewById(R.id.tv_dark);
        darkBlueText = findViewById(R.id.tv_dark_blue);
        darkModeImage = findViewById(R.id.iv_dark_mode);
        cacheSizeText = findViewById(R.id.tv_cachesize);

        try {
            // Fades the preview from transparent to opaque over 1500 ms; any exception is only
            // logged, so the rest of the screen still loads.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(darkModeImage, View.ALPHA, 0f, 1f);
            alpha.setDuration(1500);
            alpha.start();
        } catch (Exception e) {
            Log.e("SettingActivity", "Error object animator", e);
        }

        // Human-readable size of the internal and external cache folders
        long cacheSize = getFolderSize(getCacheDir()) + getFolderSize(getExternalCacheDir());
        String sizeText;
        // Zero or negative totals skip the logarithm, which has no value at 0; this also covers
        // both folders being unreadable, since getFolderSize then returns 0 for each.
        if (cacheSize <= 0) {
            sizeText = "0 Bytes";
        } else {
            String[] units = {"Bytes", "kB", "MB", "GB", "TB"};
            double size = cacheSize;
            // unitIndex is the integer part of log base 1024 of the size. For 1,572,864 bytes:
            // 6.197 / 3.010 ≈ 2.06, so index 2 ("MB"). For 500 bytes the result is below 1, so
            // index 0 ("Bytes"). The int cast truncates, which acts as a floor for any size of at
            // least one byte.
            int unitIndex = (int) (Math.log10(size) / Math.log10(1024));
            // Divides by 1024 to the power of that index and formats with digit grouping and at
            // most one decimal: 1,572,864 / 1,048,576 = 1.5, shown as "1.5 MB"; 1,536 bytes gives
            // "1.5 kB".
            sizeText = new DecimalFormat("#,##0.#").format(size / Math.pow(1024, unitIndex)) + " " + units[unitIndex];
        }
        cacheSizeText.setText(sizeText);

        // Page 0 is classic, 1 dark, 2 dark grey and 3 dark blue. The chosen label gets btn_accent
        // and white text; the others get the border background and ColorUtils' text colour. Any
        // other value matches no branch and leaves the layout's default styling and image.
        int themePage = themeEngine.getThemePage();
        if (themePage == 0) {
            classicText.setBackgroundResource(R.drawable.btn_accent);
            darkGreyText.setBackgroundResource(R.drawable.btn_border_bg);
            darkBlueText.setBackgroundResource(R.drawable.btn_border_bg);
            darkText.setBackgroundResource(R.drawable.btn_border_bg);

            classicText.setTextColor(ContextCompat.getColor(this, R.color.white));
            darkGreyText.setTextColor(ColorUtils.getTextColor(this));
            darkBlueText.setTextColor(ColorUtils.getTextColor(this));
            darkText.setTextColor(ColorUtils.getTextColor(this));
            darkModeImage.setImageResource(R.drawable.classic);

        } else if (themePage == 1) {
            classicText.setBackgroundResource(R.drawable.btn_border_bg);
            darkGreyText.setBackgroundResource(R.drawable.btn_border_bg);
            darkBlueText.setBackgroundResource(R.drawable.btn_border_bg);
            darkText.setBackgroundResource(R.drawable.btn_accent);

            classicText.setTextColor(ColorUtils.getTextColor(this));
            darkGreyText.setTextColor(ColorUtils.getTextColor(this));
            darkBlueText.setTextColor(ColorUtils.getTextColor(this));
            darkText.setTextColor(ContextCompat.getColor(this, R.color.white));
            darkModeImage.setImageResource(R.drawable.dark);

        } else if(themePage == 2){
            classicText.setBackgroundResource(R.drawable.btn_border_bg);
            darkGreyText.setBackgroundResource(R.drawable.btn_accent);
            darkBlueText.setBackgroundResource(R.drawable.btn_border_bg);
            darkText.setBackgroundResource(R.drawable.btn_border_bg);

            classicText.setTextColor(ColorUtils.getTextColor(this));
            darkGreyText.setTextColor(ContextCompat.getColor(this, R.color.white));
            darkBlueText.setTextColor(ColorUtils.getTextColor(this));
            darkText.setTextColor(ColorUtils.getTextColor(this));
            darkModeImage.setImageResource(R.drawable.dark_grey);

        } else if (themePage == 3){
            classicText.setBackgroundResource(R.drawable.btn_border_bg);
            darkGreyText.setBackgroundResource(R.drawable.btn_border_bg);
            darkBlueText.setBackgroundResource(R.drawable.btn_accent);
            darkText.setBackgroundResource(R.drawable.btn_border_bg);

            classicText.setTextColor(ColorUtils.getTextColor(this));
            darkGreyText.setTextColor(ColorUtils.getTextColor(this));
            darkBlueText.setTextColor(ContextCompat.getColor(this, R.color.white));
            darkText.setTextColor(ColorUtils.getTextColor(this));
            darkModeImage.setImageResource(R.drawable.dark_blue);
        }

        // Each row and theme label gets its own listener instance, and only the integer differs
        // between them; the four theme labels use 2, 3, 5 and 6.
        findViewById(R.id.ll_cache).setOnClickListener(new SettingClickListener(this, 4));
        findViewById(R.id.ll_notifications).setOnClickListener(new SettingClickListener(this, 7));
        findViewById(R.id.ll_now_playing).setOnClickListener(new SettingClickListener(this, 8));
        findViewById(R.id.ll_drive).setOnClickListener(new SettingClickListener(this, 9));
        findViewById(R.id.ll_about).setOnClickListener(new SettingClickListener(this, 10));
        findViewById(R.id.ll_privacy).setOnClickListener(new SettingClickListener(this, 11));
        findViewById(R.id.ll_terms).setOnClickListener(new SettingClickListener(this, 12));
        findViewById(R.id.ll_privacy_data).setOnClickListener(new SettingClickListener(this, 1));
        classicText.setOnClickListener(new SettingClickListener(this, 2));
        darkGreyText.setOnClickListener(new SettingClickListener(this, 3));
        darkBlueText.setOnClickListener(new SettingClickListener(this, 5));
        darkText.setOnClickListener(new SettingClickListener(this, 6));
    }

    /**
     * Saves the mode and page through ThemeEngine, sets the shared AdConfig.themeChanged flag,
     * then recreates the activity. The setters run before recreate() so the new instance's
     * onCreate reads the new page. This needs onCreate to have run first, because themeEngine is
     * assigned there.
     */
    public final void applyTheme(Boolean themeMode, int themePage) {
        themeEngine.setThemeMode(themeMode);
        themeEngine.setThemePage(themePage);
        AdConfig.themeChanged = true;
        recreate();
    }

    /**
     * Adds up the byte lengths of every file under dir, recursing into subdirectories. A null dir,
     * or one whose listFiles() returns null, throws inside the try and yields 0. An exception
     * partway through returns whatever was summed before it. Entries that are neither files nor
     * directories add nothing.
     */
    public static long getFolderSize(File dir) {
        long size = 0;
        try {
            for (File file : Objects.requireNonNull(dir.listFiles())) {
                if (file != null && file.isDirectory()) {
                    size += getFolderSize(file);
                } else if (file != null && file.isFile()) {
                    size += file.length();
                }
            }
        } catch (Exception ignored) {}
        return size;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow closes this screen; other items go to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
