/*
 * Wraps a Context and an optional ItemClickListener and reads the global AdConfig on every call,
 * so config changes apply without rebuilding the client. Requests are built as multipart forms
 * from a fixed field list. The ad methods pick the network from AdConfig.adNetwork and hand
 * control back through small callback classes that either run the pending click or report the
 * reward result. Login and logout work on AppStateHelper preferences and start SignInActivity.
 */
package api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.File;

import ads.AdMobInterstitialLoader;
import ads.RewardedAdLoader;
import adutil.AdHolder;
import app.radio.RecorderPlayer;
import app.radio.ui.ClickDispatcher;
import app.storage.AppStateHelper;
import config.AdConfig;
import lantevik.landalia.activity.SignInActivity;
import listeners.ItemClickListener;
import network.CreditListener;
import network.RadioPageListener;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Per-screen helper: builds API requests, checks the connection, shows banner, interstitial and
 * reward ads, and opens the login screen. Clicks that may show an interstitial go through
 * showInterstitialAd and reach the listener given to the constructor afterwards.
 */
public class ApiClient {
    /**
     * Static, so the click count is shared by every ApiClient in the process and carries across
     * screens; it decides when the next interstitial is due.
     */
    private static int gatedClicks;

    public final Context context;
    /**
     * May be null; showInterstitialAd then only counts the click.
     */
    public final ItemClickListener listener;

    public ApiClient(Context context) {
        this(context, null);
    }

    public ApiClient(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo is null without a network. A network that is still connecting
        // counts as unavailable, since only isConnected passes.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The multipart body of one API call. Null strings are sent as "", the
     * file goes in the part image_data only when given.
     */
    public MultipartBody getApiRequest(String method, int page, String id, String catId, String searchText,
                                       String p5, String userId, String name, String email, String phone,
                                       String gender, String password, String image, String type, File file) {
        // names and values pair up by index, so a new field must go into both arrays at the same
        // place.
        String[] names = {"method_name", "page", "id", "cat_id", "search_text", "p5", "user_id", "name",
                "email", "phone", "gender", "password", "image", "type"};
        // page is always sent as decimal text, so 2 becomes "2".
        String[] values = {method, String.valueOf(page), id, catId, searchText, p5, userId, name, email,
                phone, gender, password, image, type};
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < names.length; i++) {
            // Every field is sent even when empty, so the server always receives all fourteen
            // parts.
            builder.addFormDataPart(names[i], values[i] == null ? "" : values[i]);
        }
        if (file != null) {
            builder.addFormDataPart("image_data", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
        }
        return builder.build();
    }

    /** Starts the SDK of the configured ad network; called at start and again after the config reply. */
    public void load() {
        // Comparing with Boolean.TRUE treats a null adsEnabled as off. Only admob and meta
        // initialise MobileAds; other networks skip it.
        if (Boolean.TRUE.equals(AdConfig.adsEnabled) && ("admob".equals(AdConfig.adNetwork) || "meta".equals(AdConfig.adNetwork))) {
            MobileAds.initialize(context);
        }
    }

    /** Ads are on for this placement ("" = any screen) and the user is not an ad-free subscriber. */
    public boolean isAdEnabled(Context ctx, String placement) {
        if (!Boolean.TRUE.equals(AdConfig.adsEnabled)) {
            return false;
        }
        AppStateHelper prefs = new AppStateHelper(ctx, 26);
        // Ads are hidden only for a subscriber whose isAds flag is false. The flag defaults to
        // true, so a subscriber without it still sees ads.
        if (prefs.isSubscribed() && !((SharedPreferences) prefs.secondary).getBoolean("isAds", true)) {
            return false;
        }
        // A null or empty placement matches every screen; any other placement must be listed in
        // AdConfig.adPlacements.
        return placement == null || placement.isEmpty() || AdConfig.adPlacements.contains(placement);
    }

    public void showBannerAd(ViewGroup container, String placement) {
        if (container == null || !isAdEnabled(context, placement)) {
            return;
        }
        // Only admob and meta get a banner. Clearing the container first keeps repeated calls to a
        // single banner.
        switch (AdConfig.adNetwork) {
            case "admob":
            case "meta": {
                AdView adView = new AdView(context);
                adView.setAdUnitId(AdConfig.admobBannerId);
                adView.setAdSize(AdSize.BANNER);
                container.removeAllViews();
                container.addView(adView);
                adView.loadAd(new AdRequest.Builder().build());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Counts the click and, on every AdConfig.interstitialClicks-th one, shows a loaded interstitial
     * first. listener.onItemClick(position, tag) runs when the ad closes, or at once without one.
     */
    public void showInterstitialAd(int position, String tag) {
        // Wraps the listener call so every exit below, whether immediate or after the ad, opens
        // the item the same way.
        Runnable next = () -> {
            if (listener != null) {
                listener.onItemClick(position, tag);
            }
        };
        // Counted before any check, so clicks count even while ads are off. With
        // interstitialClicks 3, clicks 3, 6 and 9 may show an ad; Math.max(1, …) keeps a 0 setting
        // from dividing by zero.
        gatedClicks++;
        // No Activity, interstitials off, ads off for this user, or not the Nth click: the item
        // opens at once.
        if (!(context instanceof Activity) || !Boolean.TRUE.equals(AdConfig.isInterstitialAd)
                || !isAdEnabled(context, "") || gatedClicks % Math.max(1, AdConfig.interstitialClicks) != 0) {
            next.run();
            return;
        }
        Activity activity = (Activity) context;
        switch (AdConfig.adNetwork) {
            case "admob":
            case "meta": {
                InterstitialAd ad = AdMobInterstitialLoader.interstitialAd;
                if (ad != null) {
                    // The ad is taken out of the static slot before it is shown, so it shows only
                    // once, and a reload starts for the next turn.
                    AdMobInterstitialLoader.interstitialAd = null;
                    // AdMobClose runs next whether the ad is dismissed or fails to show, so the
                    // item opens either way.
                    ad.setFullScreenContentCallback(new AdMobClose(next, null, position));
                    ad.show(activity);
                    new AdMobInterstitialLoader(context).loadAd();
                    return;
                }
                break;
            }
            case "applovin": {
                MaxInterstitialAd ad = (MaxInterstitialAd) AdHolder.maxInterstitialAd;
                // An AppLovin ad must be ready; otherwise execution falls through to opening the
                // item now.
                if (ad != null && ad.isReady()) {
                    ad.setListener(new MaxClose(next));
                    ad.showAd();
                    return;
                }
                break;
            }
            case "startapp": {
                // StartApp reports no close here; the item opens under the ad.
                if (RecorderPlayer.startAppAd != null && RecorderPlayer.startAppAd.isReady()) {
                    RecorderPlayer.startAppAd.showAd();
                }
                break;
            }
            default:
                break;
        }
        // Reached when no ad was shown, and always for StartApp: the item opens immediately.
        next.run();
    }

    /**
     * Shows a reward ad for a premium item; onCreditResult tells whether the reward was earned.
     * With reward ads off a RadioPageListener plays the item directly (onRadioPageChanged).
     */
    public void showRewardAd(int position, CreditListener credit) {
        // Reward ads or all ads are off, so no ad is shown and the listener is answered directly.
        if (!Boolean.TRUE.equals(AdConfig.isRewardAd) || !Boolean.TRUE.equals(AdConfig.adsEnabled)) {
            if (credit instanceof RadioPageListener) {
                ((RadioPageListener) credit).onRadioPageChanged(position);
            } else {
                // Any other listener receives false, meaning no reward.
                credit.onCreditResult(position, false);
            }
            return;
        }
        if (context instanceof Activity) {
            switch (AdConfig.adNetwork) {
                case "admob":
                case "meta": {
                    RewardedAd ad = RewardedAdLoader.rewardedAd;
                    if (ad != null) {
                        // The ad is cleared from the slot before show so a second tap cannot reuse
                        // it; a reload starts right after.
                        RewardedAdLoader.rewardedAd = null;
                        AdMobClose close = new AdMobClose(null, credit, position);
                        ad.setFullScreenContentCallback(close);
                        // The reward callback only sets the flag. The result is reported on close
                        // through done(), so the item opens after the ad rather than during it.
                        ad.show((Activity) context, reward -> close.rewarded = true);
                        new RewardedAdLoader(context).loadAd();
                        return;
                    }
                    break;
                }
                default:
                    break;
            }
            // No reward ad to show: the premium dialog offers the plans instead.
            new ClickDispatcher(this, 13).onClick(new View(context));
        }
        // Reached after the premium dialog, or when context is not an Activity: the caller hears
        // false.
        credit.onCreditResult(position, false);
    }

    /**
     * Opens the sign-in screen; it returns here after a login ("from" = "app"). Signed in, the
     * drawer's login item reads "Logout" (MainActivity.updateLoginMenu): then it signs out.
     */
    public void openLogin() {
        // A signed-in user is signed out instead, so the same entry toggles between the two
        // states.
        if (new AppStateHelper(context, 26).isLoggedIn()) {
            logout();
            return;
        }
        Intent intent = new Intent(context, SignInActivity.class);
        intent.putExtra("from", "app");
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Ends the session and shows the sign-in screen on a fresh task. */
    public void logout() {
        AppStateHelper prefs = new AppStateHelper(context, 26);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.tertiary;
        // Both flags go false, so the next launch does not sign in automatically.
        editor.putBoolean("islogged", false);
        editor.putBoolean("autologin", false);
        // The account id goes too (stored encrypted like at login), so no request carries it now.
        editor.putString("uid", ((com.google.android.material.navigation.e_2) prefs.primary).encrypt(""));
        // apply writes the preferences asynchronously; the values in memory change at once.
        editor.apply();
        // The Firebase session ends as well, not only the app's own flags.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        Intent intent = new Intent(context, SignInActivity.class);
        // CLEAR_TASK combined with NEW_TASK drops every screen of the task, so back cannot return
        // to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Continues after an interstitial (next) or a reward ad (credit) has closed. */
    static final class AdMobClose extends FullScreenContentCallback {
        final Runnable next;
        final CreditListener credit;
        final int position;
        /**
         * Set by the reward callback while the ad is on screen, and read only when it closes.
         */
        boolean rewarded;

        AdMobClose(Runnable next, CreditListener credit, int position) {
            this.next = next;
            this.credit = credit;
            this.position = position;
        }

        /**
         * Interstitial closers carry next and reward closers carry credit. When next is null,
         * credit must be set or this call throws.
         */
        void done() {
            if (next != null) {
                next.run();
            } else {
                credit.onCreditResult(position, rewarded);
            }
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            done();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
            // A failed show still continues; for a reward ad the result is then false unless the
            // flag was already set.
            done();
        }
    }

    /** Continues after an AppLovin interstitial has closed. */
    static final class MaxClose implements MaxAdListener {
        final Runnable next;

        MaxClose(Runnable next) {
            this.next = next;
        }

        @Override
        public void onAdHidden(@NonNull MaxAd ad) {
            // Hidden and display-failed both continue the click, so an AppLovin ad never blocks
            // the item.
            next.run();
        }

        @Override
        public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
            next.run();
        }

        @Override
        public void onAdLoaded(@NonNull MaxAd ad) {
        }

        @Override
        public void onAdDisplayed(@NonNull MaxAd ad) {
        }

        @Override
        public void onAdClicked(@NonNull MaxAd ad) {
        }

        @Override
        public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        }
    }
}
