/*
 * Handles the result of a search page load, and the row clicks, for SearchRadioFragment, working
 * directly on that fragment's fields. onStart shows the spinner while nothing has been loaded.
 * onEnd sorts a reply into an unauthorized alert, end of data, an accepted page, a dropped page or
 * a server error, then clears isLoading. When isRefreshing is false an accepted page gets a new
 * adapter and may start native ad loading; otherwise the existing adapter is notified. Clicks on
 * premium rows spend a reward credit or show a reward ad.
 */
package app.search;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.online.malawi.radio1.R;

import app.adapters2.OnItemActionListener;
import app.adapters2.RadioListAdapter;
import app.callbacks2.CompositeCallback;
import app.radio.ui.NativeAdDispatcher;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.navigation.e_2;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

import app.callbacks.RadioListCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import dialog.DialogUtils;

import models.DataEvent;

import config.AdConfig;

public final class SearchResultCallback implements RadioListCallback, OnItemActionListener {

    public final SearchRadioFragment fragment;

    public SearchResultCallback(SearchRadioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEnd(String status, String serverStatus, String message, ArrayList list) {

        // A detached fragment has no activity or context for the dialog, strings or adapter, so
        // the reply is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        if (status.equals("1")) {
            // A status of "1" with a server status of "-1" is shown as an unauthorized-access alert,
            // not as data.
            if (serverStatus.equals("-1")) {
                DialogUtils.showErrorDialog(fragment
                        .requireActivity(), fragment.getString(R.string.err_unauthorized_access), message, new CompositeCallback(12));
            } else {
                // An empty page marks the end; the empty view appears only if no earlier page was
                // loaded, otherwise the existing rows stay shown.
                if (list.isEmpty()) {
                    fragment.reachedEnd = true;
                    fragment.emptyMessage = fragment.getString(R.string.err_no_data_found);
                    fragment.updateEmptyState();
                } else {
                    // The page that equals maxPage is discarded: with maxPage 3, pages 1 and 2 are
                    // added, pageNumber becomes 3, and the third reply only sets reachedEnd.
                    if (fragment.pageNumber == AdConfig.maxPage) {
                        fragment.reachedEnd = true;
                    } else {
                        fragment.searchResults.addAll(list);

                        if (Boolean.TRUE.equals(fragment.isRefreshing)){
                            // Only while the search list is the active playlist is it rebuilt from
                            // all results, so playback sees the newly added rows.
                            if (AdConfig.playlistTag.equals("searchradio")) {
                                AdConfig.playList.clear();
                                AdConfig.addToPlaylist(fragment.searchResults);

                                try {
                                    // The failure is logged and not rethrown, so the adapter
                                    // update below still runs.
                                    EventBus.getDefault().postSticky(new DataEvent("", "", null));
                                } catch (Exception e) {
                                    Log.e("FragmentSearchPodcasts", "Error in postSticky", e);
                                }
                            }
                        }

                        // Incremented after the rows are added, so the next request asks for the
                        // following page.
                        fragment.pageNumber++;

                        if (Boolean.FALSE.equals(fragment.isRefreshing)) {
                            // Each new adapter gets a new callback as its click listener and is
                            // bound to the shared searchResults list.
                            fragment.adapter = new RadioListAdapter(fragment.requireContext(), false, fragment.searchResults, new SearchResultCallback(fragment));
                            fragment.recyclerView.setAdapter(fragment.adapter);
                            fragment.recyclerView.scheduleLayoutAnimation();

                            fragment.updateEmptyState();

                            if (fragment.adManager.isAdEnabled(fragment.requireContext(), "post_native")) {
                                // Native ads are requested only when at least 10 results are
                                // loaded and the post_native placement is enabled.
                                if (fragment.searchResults.size() >= 10) {

                                    int numberOfAds = 5;

                                    // AdMob asks for 5 ads and StartApp for 3; Wortise and
                                    // AppLovin only set a flag on the adapter, and any other
                                    // network value requests nothing.
                                    switch (AdConfig.adNetwork) {
                                        case "admob" -> {
                                            AdLoader adLoader = new AdLoader.Builder(fragment.requireContext(), AdConfig.admobNativeId)
                                                    .forNativeAd(new SearchRadioClickListener(fragment))
                                                    .build();
                                            adLoader.loadAds(new AdRequest.Builder().build(), numberOfAds);
                                        }
                                        case "wortise" -> fragment.adapter.nativeAdsEnabled = true;
                                        case "startapp" -> {
                                            StartAppNativeAd startAppNativeAd = new StartAppNativeAd(fragment.requireContext());
                                            startAppNativeAd.loadAd(new NativeAdPreferences()
                                                    .setAdsNumber(3)
                                                    .setAutoBitmapDownload(true)
                                                    .setPrimaryImageSize(2), new NativeAdDispatcher(fragment, startAppNativeAd, 4));
                                        }
                                        case "applovin" -> fragment.adapter.nativeAdsEnabled = true;
                                    }
                                }
                            }
                        } else {
                            fragment.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else {
            // Any status other than "1" is shown as a server connection error.
            fragment.emptyMessage = fragment.getString(R.string.err_server_not_connected);
            fragment.updateEmptyState();
        }
        // Reached on every path except the detached-fragment return.
        fragment.isLoading = false;
    }


    @Override
    public void onPremiumItemClick(int pos) {
        // With credit left, one is spent and the item plays at once; the toast shows the balance
        // after the decrement, so a credit of 2 shows 1.
        if (fragment.creditManager.getRewardAdCredit() != 0) {
            fragment.creditManager.decrementRewardAdCredit();

            fragment.playRadio(pos);
            Toast.makeText(fragment.requireActivity(), "Your Total Credit ("+fragment.creditManager.getRewardAdCredit()+")", Toast.LENGTH_SHORT).show();
        } else {
            // Without credit, the position goes to the reward ad together with an e_2 built from
            // this callback.
            fragment.adManager.showRewardAd(pos, new e_2(
                    this,
                    6
            ));
        }
    }

    @Override
    public void onFreeItemClick(int pos) {
        // Free rows pass through the interstitial ad with their position and an empty tag.
        fragment.adManager.showInterstitialAd(pos, "");
    }

    @Override
    public void onStart() {
        // The spinner replaces the list only before any result exists, so later page loads keep
        // the current rows on screen.
        if (fragment.searchResults.isEmpty()) {
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
