/*
 * Runs the splash sequence as a chain of asynchronous replies, each calling the next step on this
 * activity. The state shared across the chain is the static VerifyHelper.verified flag and the two
 * stores held by appState: the SharedPreferences in appState.secondary, and the e_2 object in
 * appState.primary that decrypts saved credentials. Each step that touches the UI first checks
 * isFinishing, because replies can arrive after the activity has closed. Any failure ends at
 * showErrorDialog, whose buttons either call retry or leave.
 */
package lantevik.landalia.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.StartupTask;

import api.ApiClient;
import app.landalia.callbacks.ActionRouter;
import app.landalia.handler.LauncherDialogListener;
import app.landalia.handler.LauncherLoginCallback;
import app.online.malawi.radio1.R;
import app.profile.ApiRequest;
import app.profile.SignInRequest;
import app.storage.AppStateHelper;
import asynctask.LoadAbout;
import config.AdConfig;
import config.AppFlags;
import listener.SessionHandler;
import okhttp3.MultipartBody;
import utils.ActivityUtils;

/**
 * Splash screen. Order: licence check "app_verify" (reply: ActionRouter kind 11) -> StartupTask ->
 * config "app_details" (LoadAbout, reply here) -> status gates (DialogActivity) -> silent re-login
 * of a remembered user (LauncherLoginCallback) -> continueLaunch: SignInActivity or MainActivity.
 * Nothing after the licence check runs unless the server verified this copy in this process.
 */
public class LauncherActivity extends AppCompatActivity implements StartupTask.Listener {

    public ProgressBar progressBar;
    public AppStateHelper appState;
    public VerifyHelper verifyHelper;
    public ApiClient helper;
    /** Opened from the player notification ("isnoti"). */
    public boolean isNoti;

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setupWindow(this);
        progressBar = findViewById(R.id.pb_splash);
        appState = new AppStateHelper(this, 26);
        helper = new ApiClient(this);
        verifyHelper = new VerifyHelper(this);
        isNoti = getIntent().getBooleanExtra("isnoti", false);
        // Back from the notification while this process already passed the check: the app is open.
        if (isNoti && VerifyHelper.verified) {
            openMainActivity();
            return;
        }
        retry();
    }

    /** Starts (again) with the licence check. */
    public void retry() {
        // Checked before any request so an offline start shows the retry dialog instead of sending
        // a call that can only fail.
        if (!helper.isNetworkAvailable()) {
            showErrorDialog(getString(R.string.app_name), getString(R.string.err_internet_not_connected));
            return;
        }
        // A fresh request is built from the stored licence data on every retry.
        new ApiRequest(new ActionRouter(this, 11), verifyHelper.buildRequest(helper)).execute(null);
    }

    /** Error, refusal or unauthorized copy: the launch stops here until the user retries. */
    public void showErrorDialog(String title, String message) {
        // A dialog must not be attached to a window that is already closing.
        if (isFinishing()) {
            return;
        }
        // Not cancelable, so only Try again or Cancel can dismiss it, and each routes to
        // LauncherDialogListener with its own kind.
        new AlertDialog.Builder(this, R.style.dialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.try_again, new LauncherDialogListener(this, 0))
                .setNegativeButton(R.string.cancel, new LauncherDialogListener(this, 1))
                .show();
    }

    /** StartupTask ran after a verified licence check: the config comes next. */
    @Override
    public void onStartupDone() {
        // This guards against the startup task finishing in a process where the licence reply
        // never marked this copy as verified; the config is then never requested.
        if (VerifyHelper.verified) {
            new LoadAbout(this, new SessionHandler() {
                @Override
                public void onStart() {
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onEnd(String result, String success, String message) {
                    onConfigLoaded(result, success);
                }
            }).execute(null);
        }
    }

    /** Reply of "app_details" (LoadAbout has already stored it). */
    public void onConfigLoaded(String result, String success) {
        if (isFinishing()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // Both the parsed result and the server success flag must be "1"; anything else, including
        // null, shows the server error.
        if (!"1".equals(result) || !"1".equals(success)) {
            showErrorDialog(getString(R.string.err_server), getString(R.string.err_server_not_connected));
            return;
        }
        String gate = findGate();
        if (gate != null) {
            // The gate name is handed to DialogActivity as "from"; the launcher closes so Back
            // cannot return into the chain.
            startActivity(new Intent(this, DialogActivity.class).putExtra("from", gate));
            finish();
            return;
        }
        SharedPreferences prefs = (SharedPreferences) appState.secondary;
        // A silent re-login runs only when a user is stored and "autologin" was saved as true;
        // otherwise the launch goes straight to its last step.
        if (appState.isLoggedIn() && prefs.getBoolean("autologin", false)) {
            reLogin(prefs);
        } else {
            continueLaunch();
        }
    }

    /** The blocking status the config asks for, or null: upgrade, maintenance, developer, vpn. */
    public String findGate() {
        SharedPreferences prefs = (SharedPreferences) appState.secondary;
        // Checks run in this order and the first match wins: maintenance, upgrade, developer, vpn.
        // A device in maintenance mode that is also on a VPN therefore gets "maintenance".
        if (prefs.getBoolean("is_maintenance", false)) {
            return "maintenance";
        }
        try {
            // For example, AppFlags.appVersion 12 against an installed version code of 11 yields
            // "upgrade". Equal or lower values pass.
            long installed = PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0));
            if (AppFlags.appVersion > installed) {
                return "upgrade";
            }
        } catch (Exception e) {
            // If the package lookup fails, the version gate is skipped and the remaining gates are
            // still checked.
            Log.e("LauncherActivity", "Error version check", e);
        }
        // Developer options block the launch only when the config's "is_apk" flag is on; the
        // setting is read with a default of 0.
        if (prefs.getBoolean("is_apk", false)
                && Settings.Global.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            return "developer";
        }
        if (prefs.getBoolean("is_vpn", false) && isVpnActive()) {
            return "vpn";
        }
        return null;
    }

    public boolean isVpnActive() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network leaves caps null, which counts as no
        // VPN.
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** Signs the remembered account in again; LauncherLoginCallback re-saves it and continues. */
    public void reLogin(SharedPreferences prefs) {
        com.google.android.material.navigation.e_2 cipher = (com.google.android.material.navigation.e_2) appState.primary;
        // Stored login values are decrypted with the e_2 object; Google sign-ins get an empty
        // password, and every other type decrypts the saved "pass".
        String loginType = cipher.decrypt(prefs.getString("loginType", ""));
        String password = "Google".equals(loginType) ? "" : cipher.decrypt(prefs.getString("pass", ""));
        // The positional arguments of getApiRequest matter: the email, the password and the login
        // type sit in fixed slots of the "user_login" body.
        MultipartBody body = helper.getApiRequest("user_login", 0, "", "", "", "", "", "", appState.getEmail(), "", "",
                password, "", loginType, null);
        new SignInRequest(new LauncherLoginCallback(cipher.decrypt(prefs.getString("auth_id", "")), 0, loginType, this), body)
                .execute(null);
    }

    /** Last step: forced login first when the config asks for it, else the main screen. */
    public void continueLaunch() {
        // continueLaunch is also reached from the login callback, so it rechecks verification and
        // whether the screen is closing.
        if (!VerifyHelper.verified || isFinishing()) {
            return;
        }
        // When the config's "is_login" forces sign-in and no user is stored, the user must sign in
        // before reaching the main screen.
        if (((SharedPreferences) appState.secondary).getBoolean("is_login", false) && !appState.isLoggedIn()) {
            startActivity(new Intent(this, SignInActivity.class));
            finish();
            return;
        }
        Application app = getApplication();
        // The app-open ad is shown only when every condition holds. The launch must not come from
        // the notification, ads must be enabled and not yet shown, and an ad must be loaded. The
        // user must also be unsubscribed, or be subscribed with "isAds" still true.
        if (app instanceof MyApplication && !isNoti && Boolean.TRUE.equals(AdConfig.adsEnabled) && !AdConfig.adShown
                && ((MyApplication) app).adManager.isAdAvailable()
                && (!appState.isSubscribed() || ((SharedPreferences) appState.secondary).getBoolean("isAds", true))) {
            // The app-open ad's close callback opens MainActivity (ads/*DisplayListener, AdMobFullScreenCallback).
            ((MyApplication) app).adManager.showAd(this);
            // If showAd did not leave the ad showing, the launch continues directly instead of
            // waiting for a close callback that will never fire.
            if (Boolean.TRUE.equals(((MyApplication) app).adManager.isShowing)) {
                return;
            }
        }
        openMainActivity();
    }

    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity on the back stack instead of stacking a second
        // one on top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Licence data written once by MyApplication into the prefs file named by R.string.envato_market.
     * verified is set only by onVerified (a verified server reply) and lives in memory only.
     */
    public static final class VerifyHelper {
        /**
         * Static and in memory only, so every new process must pass the server check again.
         */
        public static boolean verified;
        public final String productId;
        public final String applicationId;
        public final String packageName;

        public VerifyHelper(Context context) {
            // Missing entries read as "", and are then sent as empty values in the verify request.
            SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.envato_market), Context.MODE_PRIVATE);
            productId = prefs.getString(context.getString(R.string.default_product_id), "");
            applicationId = prefs.getString(context.getString(R.string.default_application_id), "");
            packageName = context.getPackageName();
        }

        /** "app_verify": product id as id, application id as p5, the package name as type. */
        public MultipartBody buildRequest(ApiClient api) {
            return api.getApiRequest("app_verify", 0, productId, "", "", applicationId, "", "", "", "", "", "", "",
                    packageName, null);
        }

        public void onVerified() {
            // Only this method sets the flag to true; nothing in this file resets it.
            verified = true;
        }
    }
}
