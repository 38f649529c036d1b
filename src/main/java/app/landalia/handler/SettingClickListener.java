/*
 * Routes taps on the settings screen through one listener class, where the action code given at
 * construction picks the step. The steps are closing the screen, opening web pages for account
 * deletion, privacy policy or terms, switching the theme, running a background task, opening the
 * system notification settings, or starting the now-playing, drive-mode or about screens. Each
 * theme case calls applyTheme only when themeEngine reports a different page, so choosing the
 * current theme does nothing. Any code outside 0 to 11 opens the terms page.
 */
package app.landalia.handler;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.online.malawi.radio1.R;
import app.radio.ActionTask;
import app.radio.AppUtils;

import lantevik.landalia.activity.AboutUsActivity;
import lantevik.landalia.activity.SettingActivity;
import lantevik.landalia.activity.SettingDriveModeActivity;
import lantevik.landalia.activity.SettingNowPlayingActivity;
import lantevik.landalia.activity.WebActivity;

/**
 * Handles user interactions for buttons and menu items in SettingActivity.
 */
public final class SettingClickListener implements View.OnClickListener {

    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;

            case 1: {
                // Opens the account deletion page
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_url", AppUtils.webUrl("account_delete_request.php"));
                intent.putExtra("page_title", activity.getResources().getString(R.string.deletion_policy));
                // ContextCompat.startActivity with null options starts the web screen with no
                // extra launch options.
                androidx.core.content.ContextCompat.startActivity(activity, intent, null);
                break;
            }

            case 2:
                // Page 0 is the only theme applied with false as the first argument; pages 1, 2
                // and 3 pass true.
                if (activity.themeEngine.getThemePage() != 0) {
                    activity.applyTheme(false, 0);
                }
                break;

            case 3:
                if (activity.themeEngine.getThemePage() != 2) {
                    activity.applyTheme(true, 2);
                }
                break;

            case 4:
                // Has no guard, so each tap starts a new ActionTask with code 3.
                new ActionTask(activity, 3).execute(null);
                break;

            case 5:
                if (activity.themeEngine.getThemePage() != 3) {
                    activity.applyTheme(true, 3);
                }
                break;

            case 6:
                if (activity.themeEngine.getThemePage() != 1) {
                    activity.applyTheme(true, 1);
                }
                break;

            case 7: {
                // Opens the system notification settings of the app
                Intent intent = new Intent();
                // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist only from Android
                // 8.0 (API 26). Older versions open the app details page instead, addressed by a
                // package: URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                }
                activity.startActivity(intent);
                break;
            }

            case 8:
                activity.startActivity(new Intent(activity, SettingNowPlayingActivity.class));  // Opens Now Playing settings screen
                break;

            case 9:
                activity.startActivity(new Intent(activity, SettingDriveModeActivity.class));  // Opens Drive Mode settings screen
                break;

            case 10:
                activity.startActivity(new Intent(activity, AboutUsActivity.class));  // Opens About Us screen
                break;

            case 11: {
                // Opens Privacy Policy WebView
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_url", AppUtils.webUrl("data.php?privacy_policy"));
                intent.putExtra("page_title", activity.getResources().getString(R.string.privacy_policy));
                androidx.core.content.ContextCompat.startActivity(activity, intent, null);
                break;
            }

            // The default branch also catches unmatched codes such as 12 or -1, which open the
            // terms page.
            default: {
                // Opens Terms & Conditions WebView
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_url", AppUtils.webUrl("data.php?terms"));
                intent.putExtra("page_title", activity.getResources().getString(R.string.terms_and_conditions));
                androidx.core.content.ContextCompat.startActivity(activity, intent, null);
                break;
            }
        }
    }
}
