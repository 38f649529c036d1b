/*
 * Serves a podcast list screen both as item click listener and as native ad loaded listener. A
 * click writes shared playback state into AdConfig's static fields (non-radio flag, playlist, tag
 * and position) and only then starts PlayerService with ACTION_PLAY. A loaded native ad is
 * appended to the adapter's nativeAds list, and hasNativeAds is set; failures are logged.
 */
package app.landalia.handler;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import listeners.ItemClickListener;
import lantevik.landalia.activity.PlayerService;
import lantevik.landalia.activity.PodcastsByActivity;
import config.AdConfig;

public final class PodcastAdListener implements ItemClickListener, NativeAd.OnNativeAdLoadedListener {

    public final PodcastsByActivity activity;

    public PodcastAdListener(PodcastsByActivity activity) {
        this.activity = activity;
    }

    /**
     * Marks playback as non-radio, then asks the player service to play the item at position.
     */
    @Override
    public void onItemClick(int position, String tag) {
        AdConfig.isRadio = Boolean.FALSE;
        // Rebuild the play queue only when another list is selected
        if (!AdConfig.playlistTag.equals(activity.cacheKey)) {
            // Clearing before refilling keeps items of an earlier list out of the queue. Clicking
            // the same list again skips this block and only moves playPosition.
            AdConfig.playList.clear();
            AdConfig.addToPlaylist(activity.items);
            AdConfig.playlistTag = activity.cacheKey;
            AdConfig.playlistChanged = true;
        }
        AdConfig.playPosition = position;
        Intent intent = new Intent(activity, PlayerService.class);
        intent.setAction("action.ACTION_PLAY");
        activity.startService(intent);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        try {
            activity.adapter.nativeAds.add(nativeAd);
            activity.adapter.hasNativeAds = true;
        } catch (Exception e) {
            Log.e("PodcastsByActivity", "Error adding native ad", e);
        }
    }
}
