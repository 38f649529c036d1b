/*
 * Fetches the app configuration in the background and applies it on the main thread.
 * doInBackground parses the reply, keeps the last row with its success flag and message, and saves
 * the about fields to the local database. onPostExecute then calls apply, which overwrites the
 * static ad and app settings and the stored flags, only when parsing worked and the row reports
 * success. The listener is told about the start before the request and always gets the result
 * afterwards.
 */
package asynctask;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiClient;
import app.radio.ApiTask;
import app.radio.AppUtils;
import app.storage.AppStateHelper;
import config.AboutConfig;
import config.AdConfig;
import config.AppFlags;
import data.DatabaseHelper;
import listener.SessionHandler;

/**
 * Loads the app config "app_details": ad network, ids and switches go to AdConfig, the about part to
 * AdConfig.config and its offline copy in DatabaseHelper, the status flags to the settings
 * (saveLoginFlags). The listener gets ("1" parsed / "0", success, MSG).
 */
public final class LoadAbout extends ApiTask<Object, String> {
    public final Context context;
    public final SessionHandler listener;
    /**
     * The defaults are what the listener receives when the request or parsing fails before any row
     * is read.
     */
    public String success = "0", message = "";
    public JSONObject row;
    public AboutConfig about;

    public LoadAbout(Context context, SessionHandler listener) {
        super(0);
        // The application context is kept when there is one, so a task that finishes after its
        // activity has gone holds no reference to that activity.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
    }

    @Override
    public String doInBackground(Object unused) {
        try {
            JSONArray rows = new JSONObject(AppUtils.executeRequest(new ApiClient(context).getApiRequest("app_details", 0,
                    "", "", "", "", "", "", "", "", "", "", "", "", null))).getJSONArray("LANTEVIK_APP");
            // Every row overwrites row, success and message, so only the last row counts. Example:
            // with two rows, the second row's success and MSG are what get reported.
            for (int i = 0; i < rows.length(); i++) {
                row = rows.getJSONObject(i);
                success = row.getString("success");
                message = row.optString("MSG");
            }
            // row stays null when the array is empty, so nothing is built or saved.
            if (row != null && "1".equals(success)) {
                about = new AboutConfig(row.optString("app_company"), row.optString("app_email"),
                        row.optString("app_website"), row.optString("app_contact"), row.optString("app_description"),
                        row.optString("more_apps_url"));
                // A failed save is only logged, so the parsed reply is still reported as "1".
                try {
                    DatabaseHelper db = new DatabaseHelper(context);
                    db.saveAbout(about);
                    db.close();
                } catch (Exception e) {
                    Log.e("LoadAbout", "Error saveAbout", e);
                }
            }
            // "1" means only that the reply parsed. Whether the server reported success is carried
            // separately in success.
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(String result) {
        // The same conditions that built about in the background are checked again, so apply
        // always finds about set.
        if ("1".equals(result) && row != null && "1".equals(success)) {
            apply(row);
        }
        listener.onEnd(result, success, message);
    }

    /** Copies one config row into AdConfig / AppFlags and the settings. */
    public void apply(JSONObject o) {
        AdConfig.config = about;
        // Booleans fall back to a fixed default when their key is missing, so an absent switch
        // turns off, except is_recent, which turns on.
        AppFlags.appVersion = o.optLong("app_version", 0);
        AdConfig.adsEnabled = o.optBoolean("ads_enabled", false);
        AdConfig.adNetwork = o.optString("ad_network");
        AdConfig.isInterstitialAd = o.optBoolean("is_interstitial_ad", false);
        AdConfig.isRewardAd = o.optBoolean("is_reward_ad", false);
        // These counts fall back to their current value, so a missing key keeps the previous
        // setting instead of resetting it.
        AdConfig.interstitialClicks = o.optInt("interstitial_clicks", AdConfig.interstitialClicks);
        AdConfig.adCount = o.optInt("ad_count", AdConfig.adCount);
        AdConfig.rewardCredit = o.optInt("reward_credit", AdConfig.rewardCredit);
        AdConfig.maxPage = o.optInt("max_page", AdConfig.maxPage);
        AdConfig.singleRadioMode = o.optBoolean("single_radio_mode", false);
        AdConfig.isRecentEnabled = o.optBoolean("is_recent", true);
        // The list is rebuilt on every apply. Example: "a, b,,c" gives [a, b, c], and an empty or
        // missing value splits to one blank entry, which is skipped, so the list is empty.
        AdConfig.adPlacements.clear();
        for (String p : o.optString("ad_placements").split(",")) {
            if (!p.trim().isEmpty()) AdConfig.adPlacements.add(p.trim());
        }
        // optString gives an empty string for a missing id, so an id that is absent from the reply
        // clears the old one.
        AdConfig.admobBannerId = o.optString("admob_banner_id");
        AdConfig.admobNativeId = o.optString("admob_native_id");
        AdConfig.admobInterstitialId = o.optString("admob_interstitial_id");
        AdConfig.admobRewardId = o.optString("admob_reward_id");
        AdConfig.appOpenId = o.optString("admob_app_open_id");
        AdConfig.applovinNativeId = o.optString("applovin_native_id");
        AdConfig.applovinInterstitialId = o.optString("applovin_interstitial_id");
        AdConfig.applovinRewardId = o.optString("applovin_reward_id");
        AdConfig.applovinAppOpenId = o.optString("applovin_app_open_id");
        AdConfig.wortiseNativeId = o.optString("wortise_native_id");
        AdConfig.wortiseInterstitialId = o.optString("wortise_interstitial_id");
        AdConfig.wortiseRewardId = o.optString("wortise_reward_id");
        AdConfig.wortiseAppOpenId = o.optString("wortise_app_open_id");
        AdConfig.unityInterstitialId = o.optString("unity_interstitial_id");
        AdConfig.unityRewardId = o.optString("unity_reward_id");
        AdConfig.yandexInterstitialId = o.optString("yandex_interstitial_id");
        // Missing flags are saved as false.
        new AppStateHelper(context, 26).saveLoginFlags(o.optBoolean("is_rtl"), o.optBoolean("is_maintenance"),
                o.optBoolean("is_screenshot"), o.optBoolean("is_apk"), o.optBoolean("is_vpn"), o.optBoolean("is_login"),
                o.optBoolean("is_google"));
    }
}
