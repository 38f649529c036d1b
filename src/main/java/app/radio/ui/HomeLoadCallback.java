/*
 * Receives the home collection load result for a HomeFragment and also serves as the adapter's
 * item-action listener. onEnd turns the status, message and items into one of four outcomes: an
 * unauthorized dialog, a no-data panel, a server-error panel, or a filled list with optional
 * native ads. Premium taps spend a stored reward credit or fall back to a reward ad; free taps go
 * to the interstitial path.
 */
package app.radio.ui;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.adapters2.OnItemActionListener;
import app.adapters2.RadioListAdapter;
import app.callbacks2.CompositeCallback;
import config.AdConfig;
import app.handlers.ActionHandler;
import app.callbacks.RadioListCallback;
import app.online.malawi.radio1.R;
import dialog.DialogUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

import java.util.ArrayList;

public final class HomeLoadCallback implements RadioListCallback, OnItemActionListener {

    public final HomeFragment fragment;

    public HomeLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEnd(@NonNull String status, @NonNull String message,
                             @NonNull String tag, @NonNull ArrayList items) {
        // Results can arrive after the fragment is detached, and everything below needs its
        // activity or context.
        if (fragment.getActivity() == null) return;

        if (status.equals("1")) {
            // Status "1" with message "-1" is the unauthorized case: the items are ignored, and
            // this callback changes no views except the final spinner hide.
            if (message.equals("-1")) {
                DialogUtils.showErrorDialog(fragment.requireActivity(), fragment.getString(R.string.err_unauthorized_access), tag,
                        new CompositeCallback(12)
                );
            } else if (items.isEmpty()) {
                fragment.errorMessage = fragment.getString(R.string.err_no_data_found);
                fragment.updateEmptyState();
            } else {
                // The results are appended to the fragment's list rather than replacing it, and
                // the new adapter wraps that list together with a fresh HomeLoadCallback.
                fragment.items.addAll(items);
                RadioListAdapter adapter = new RadioListAdapter(fragment.requireContext(),
                        false, fragment.items, new HomeLoadCallback(fragment));
                fragment.adapter = adapter;
                fragment.recyclerView.setAdapter(adapter);
                fragment.recyclerView.scheduleLayoutAnimation();
                fragment.updateEmptyState();

                // Native ads are only mixed into lists that are long enough
                if (fragment.contentRepo.isAdEnabled(fragment.requireContext(), "post_native")) {
                    // Ads are requested only for ten or more items: AdMob asks for 5 ads and
                    // StartApp for 3, AppLovin and Wortise just switch the adapter flag, and any
                    // other network value loads nothing.
                    if (fragment.items.size() >= 10) {
                        switch (AdConfig.adNetwork) {
                            case "admob":
                                new AdLoader.Builder(fragment.requireContext(), AdConfig.admobNativeId)
                                        .forNativeAd(new SectionRadioCallback(fragment))
                                        .build()
                                        .loadAds(new AdRequest.Builder().build(), 5);
                                break;
                            case "startapp":
                                StartAppNativeAd nativeAd = new StartAppNativeAd(fragment.requireContext());
                                nativeAd.loadAd(new NativeAdPreferences()
                                                .setAdsNumber(3)
                                                .setAutoBitmapDownload(true)
                                                .setPrimaryImageSize(2),
                                        new NativeAdDispatcher(fragment, nativeAd, 2));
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
            fragment.errorMessage = fragment.getString(R.string.err_server);
            fragment.updateEmptyState();
        }
        // Runs for every outcome, so it overrides the INVISIBLE set by updateEmptyState and also
        // hides the spinner after the dialog path.
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPremiumItemClick(int position) {
        // Spend a credit to play directly; with none left, defer to the content helper
        if (fragment.creditManager.getRewardAdCredit() != 0) {
            fragment.creditManager.decrementRewardAdCredit();
            HomeFragment.startPlayback(fragment, position);
            Toast.makeText(fragment.requireActivity(), "Your Total Credit (" + fragment.creditManager.getRewardAdCredit() + ")", Toast.LENGTH_SHORT).show();
        } else {
            fragment.contentRepo.showRewardAd(position, new ActionHandler(this, 19));
        }
    }

    @Override
    public void onFreeItemClick(int position) {
        // Playback is not started here; the position goes to the interstitial ad call.
        fragment.contentRepo.showInterstitialAd(position, "");
    }

    @Override
    public void onStart() {
        // Only an empty list switches to the spinner; a list that is already filled keeps its
        // current views.
        if (fragment.items.isEmpty()) {
            fragment.emptyContainer.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
