/*
 * Acts as both the item-click target and the AdMob native-ad callback for the radio list screen,
 * forwarding taps to playback and loaded ads to the list adapter.
 */
package app.landalia.handler;

import android.util.Log;

import listeners.ItemClickListener;

import com.google.android.gms.ads.nativead.NativeAd;

import lantevik.landalia.activity.RadioByActivity;

/**
 * Plays the selected radio in {@link RadioByActivity} and adds loaded native ads to its list adapter.
 */
public final class RadioByNativeAdListener implements ItemClickListener, NativeAd.OnNativeAdLoadedListener {

    public final RadioByActivity activity;

    public RadioByNativeAdListener(RadioByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String type) {
        activity.playRadio(position);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Any exception while adding the ad is logged and dropped, so a failed insert leaves the
        // list as it was.
        try {
            activity.adapter.addNativeAd(nativeAd);
        } catch (Exception e) {
            Log.e("RadioByActivity", "Error adding native ad", e);
        }
    }
}
