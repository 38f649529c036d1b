/*
 * Receives the trending load result for a TrendingFragment and also acts as the adapter's
 * item-action listener. onEnd leads to an unauthorized dialog, a no-data or server-error panel, or
 * a filled list. When the player is already queued on the trending list, it also rebuilds that
 * queue from the grown list and posts a sticky DataEvent. Premium taps spend a reward credit or
 * fall back to a reward ad, and free taps go to the interstitial path.
 */
package app.radio.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.adapters2.OnItemActionListener;
import app.adapters2.RadioListAdapter;
import app.callbacks2.CompositeCallback;
import config.AdConfig;
import org.greenrobot.eventbus.EventBus;
import models.DataEvent;
import app.handlers.ActionHandler;
import app.callbacks.RadioListCallback;
import app.online.malawi.radio1.R;
import dialog.DialogUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

import java.util.ArrayList;

public final class TrendingLoadCallback implements RadioListCallback, OnItemActionListener {

    public final TrendingFragment fragment;

    public TrendingLoadCallback(TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEnd(@NonNull String status, @NonNull String message,
                             @NonNull String tag, @NonNull ArrayList items) {
        // Results can arrive after the fragment is detached, and the code below needs its
        // activity.
        if (fragment.getActivity() == null) return;

        if (status.equals("1")) {
            // In the unauthorized case a dialog is shown, and this callback changes no view
            // visibility on that path because it has no closing spinner hide.
            if (message.equals("-1")) {
                DialogUtils.showErrorDialog(fragment.requireActivity(), fragment.getString(R.string.err_unauthorized_access), tag,
                        new CompositeCallback(12)
                );
            } else if (items.isEmpty()) {
                fragment.errorMessage = fragment.getString(R.string.err_no_data_found);
                fragment.updateEmptyState();
            } else {
                fragment.items.addAll(items);
                // Refresh the player queue if it is currently playing this list
                if (AdConfig.playlistTag.equals("FragmentTrending")) {
                    AdConfig.playList.clear();
                    AdConfig.addToPlaylist(fragment.items);
                    try {
                        EventBus.getDefault().postSticky(new DataEvent("", "", null));
                    } catch (Exception e) {
                        Log.e("FragmentTrending", "Error in postSticky", e);
                    }
                }
                // The adapter is built over the same list the queue was just filled from, with a
                // fresh TrendingLoadCallback passed in.
                RadioListAdapter adapter = new RadioListAdapter(fragment.requireContext(),
                        true, fragment.items, new TrendingLoadCallback(fragment));
                fragment.adapter = adapter;
                fragment.recyclerView.setAdapter(adapter);
                fragment.recyclerView.scheduleLayoutAnimation();
                fragment.updateEmptyState();

                // Native ads are only mixed into lists that are long enough
                if (fragment.contentRepo.isAdEnabled(fragment.requireContext(), "post_native")) {
                    // Only ten or more items get native ads: AdMob requests 5 delivered to
                    // TrendingAdListener, StartApp requests 3, AppLovin and Wortise only set the
                    // adapter flag, and other values load nothing.
                    if (fragment.items.size() >= 10) {
                        switch (AdConfig.adNetwork) {
                            case "admob":
                                new AdLoader.Builder(fragment.requireContext(), AdConfig.admobNativeId)
                                        .forNativeAd(new TrendingAdListener(fragment))
                                        .build()
                                        .loadAds(new AdRequest.Builder().build(), 5);
                                break;
                            case "startapp":
                                StartAppNativeAd nativeAd = new StartAppNativeAd(fragment.requireContext());
                                nativeAd.loadAd(new NativeAdPreferences()
                                                .setAdsNumber(3)
                                                .setAutoBitmapDownload(true)
                                                .setPrimaryImageSize(2),
                                        new NativeAdDispatcher(fragment, nativeAd, 3));
                                break;
                            case "applovin":
                            case "wortise":
                                fragment.adapter.nativeAdsEnabled = true;
                                break;
                        }
                    }
                }
            }
        } else {
            // Any status other than "1" shows the server-not-connected message in the empty panel.
            fragment.errorMessage = fragment.getString(R.string.err_server_not_connected);
            fragment.updateEmptyState();
        }
    }

    @Override
    public void onPremiumItemClick(int position) {
        // Spend a credit to play directly; with none left, defer to the content helper
        if (fragment.creditManager.getRewardAdCredit() != 0) {
            fragment.creditManager.decrementRewardAdCredit();
            fragment.startPlayback(position);
            Toast.makeText(fragment.requireActivity(), "Your Total Credit (" + fragment.creditManager.getRewardAdCredit() + ")", Toast.LENGTH_SHORT).show();
        } else {
            fragment.contentRepo.showRewardAd(position, new ActionHandler(this, 21));
        }
    }

    @Override
    public void onFreeItemClick(int position) {
        // Playback is not started here; the position goes to the interstitial call.
        fragment.contentRepo.showInterstitialAd(position, "");
    }

    @Override
    public void onStart() {
        // Only an empty list switches to the spinner; a filled list keeps its views.
        if (fragment.items.isEmpty()) {
            fragment.emptyContainer.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
