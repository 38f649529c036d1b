package app.landalia.handler;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.adapters2.OnItemActionListener;
import app.adapters2.RadioListAdapter;
import app.callbacks2.CompositeCallback;
import app.online.malawi.radio1.R;
import app.radio.ui.NativeAdDispatcher;
import app.landalia.callbacks.ActionRouter;
import config.AdConfig;
import dialog.DialogUtils;
import models.DataEvent;
import app.callbacks.RadioListCallback;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

import java.util.ArrayList;

import lantevik.landalia.activity.RadioByActivity;

/**
 * Handles callbacks for radio-by items in RadioByActivity, managing
 * fetching of radio-by data.
 */
public final class RadioByCallback implements RadioListCallback, OnItemActionListener {

    public final RadioByActivity activity;

    public RadioByCallback(RadioByActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the result of latest radio-by fetching.
     *
     * @param status         "1" when the server answered.
     * @param responseStatus "-1" when access is not authorized.
     * @param message        Message shown with the unauthorized access dialog.
     * @param data           List of radio-by fetched from the API.
     */
    @Override
    public void onEnd(String status, String responseStatus, String message, ArrayList data) {

        if (activity.isFinishing()) {
            return; // Prevents further processing if activity is finishing
        }
        // The checks run in this order. Each early exit resets isSearching, as the success path
        // does at the end.
        if (!status.equals("1")) {  // Server error
            activity.emptyMessage = activity.getString(R.string.err_server_not_connected);
            activity.showEmptyState();
            activity.isSearching = false;
            return;
        }
        if (responseStatus.equals("-1")) { // Unauthorized access, show alert dialog
            DialogUtils.showErrorDialog(activity, activity.getString(R.string.err_unauthorized_access), message, new CompositeCallback(14));
            activity.isSearching = false;
            return;
        }
        // An empty page also sets isLoadingMore to true, which no other exit does.
        if (data.isEmpty()) { // No radio-by found, show empty state
            activity.isLoadingMore = true;
            activity.emptyMessage = activity.getString(R.string.err_no_data_found);
            activity.showEmptyState();
            activity.isSearching = false;
            return;
        }
        // Add fetched radio-by to the list
        activity.itemList.addAll(data);

        // The shared play queue is rebuilt only while refreshing the list that is currently
        // queued. A null isRefreshing counts as not refreshing here.
        if (Boolean.TRUE.equals(activity.isRefreshing) && AdConfig.playlistTag.equals(activity.playlistKey)) {
            AdConfig.playList.clear();
            AdConfig.addToPlaylist(activity.itemList);
            try {
                // A failure to post the event is logged and does not stop the page update.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new DataEvent("", "", null));
            } catch (Exception e) {
                Log.e("RadioByActivity", "Error posting sticky event", e);
            }
        }

        // This advances only after a non-empty page, so an empty or failed response leaves the
        // page number unchanged.
        activity.page++; // Increment page number for next fetch

        // A new adapter is built only when isRefreshing is exactly false; true or null takes the
        // notify branch.
        if (Boolean.FALSE.equals(activity.isRefreshing)) {
            // Initialize adapter if not refreshing
            activity.adapter = new RadioListAdapter(activity, false, activity.itemList, new RadioByCallback(activity));
            activity.recyclerView.setAdapter(activity.adapter);
            activity.recyclerView.scheduleLayoutAnimation();
            activity.showEmptyState();

            // Native ads are requested only when post_native is enabled and the list holds at
            // least 10 items. Any network value not listed loads nothing.
            if (activity.apiHelper.isAdEnabled(activity, "post_native")) {
                if (activity.itemList.size() >= 10) {
                    switch (AdConfig.adNetwork) { // Load native ads if applicable
                        case "admob":
                            AdLoader adLoader = new AdLoader.Builder(activity, AdConfig.admobNativeId)
                                    .forNativeAd(new RadioByNativeAdListener(activity))
                                    .build();
                            // AdMob is asked for up to 5 ads; each one that loads reaches
                            // RadioByNativeAdListener.
                            adLoader.loadAds(new AdRequest.Builder().build(), 5);
                            break;
                        case "applovin":
                        case "wortise":
                            // These networks get no loader here; only the adapter flag is set.
                            activity.adapter.nativeAdsEnabled = true;
                            break;
                        case "startapp":
                            final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(activity);
                            // The StartApp request asks for 3 ads with bitmaps downloaded
                            // automatically; 6 is passed to the dispatcher as given.
                            startAppNativeAd.loadAd(
                                    new NativeAdPreferences()
                                            .setAdsNumber(3)
                                            .setAutoBitmapDownload(true)
                                            .setPrimaryImageSize(2), new NativeAdDispatcher(activity, startAppNativeAd, 6));
                            break;
                    }
                }
            }
        } else {
            // Notify adapter of data changes if refreshing
            activity.adapter.notifyDataSetChanged();
        }
        activity.isSearching = false; // Reset search flag
    }

    /**
     * Handles a tap on a premium radio item of a non-subscriber.
     *
     * @param position Position of the selected item in dataset.
     */
    @Override
    public void onPremiumItemClick(int position) {
        // A nonzero credit is spent to play without an ad, and the toast shows the balance after
        // the decrement. With zero credit, a reward ad is requested for this position instead.
        if ( activity.appPrefs.getRewardAdCredit() != 0) {
            activity.appPrefs.decrementRewardAdCredit();
            activity.playRadio(position);
            Toast.makeText(activity, "Your Total Credit (" +  activity.appPrefs.getRewardAdCredit() + ")", Toast.LENGTH_SHORT).show();
        }else {
            activity.apiHelper.showRewardAd(position, new ActionRouter(this, 19));
        }
    }

    /**
     * Passes the position to the ad manager.
     *
     * @param position Position of the item.
     */
    @Override
    public void onFreeItemClick(int position) {
        activity.apiHelper.showInterstitialAd(position, "");
    }

    /**
     * Called before fetching radio-by begins.
     * Prepares the UI to show loading state.
     */
    @Override
    public void onStart() {
        // The loading state replaces the list only when nothing is loaded yet; later pages keep
        // the current items visible.
        if (activity.itemList.isEmpty()) {
            activity.emptyContainer.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
