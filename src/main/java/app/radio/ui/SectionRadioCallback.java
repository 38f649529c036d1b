package app.radio.ui;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import lantevik.landalia.activity.PlayerService;
import listeners.ItemClickListener;
import config.AdConfig;

/** Bundles the section playlist start and native-ad loading. */
public final class SectionRadioCallback implements ItemClickListener, NativeAd.OnNativeAdLoadedListener {

    public final HomeFragment fragment;

    public SectionRadioCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, String tag) {
        // Marks the item as live radio, and the same TRUE value is reused for playlistChanged below.
        Boolean played = AdConfig.isRadio = Boolean.TRUE;
        // Replace the playlist only when another section is started
        if (!AdConfig.playlistTag.equals(fragment.sectionKey)) {
            // The shared playlist is rebuilt from this section's radios and tagged with sectionKey.
            // Tapping again in the same section therefore only changes the position.
            AdConfig.playList.clear();
            AdConfig.addToPlaylist(fragment.items);
            AdConfig.playlistTag = fragment.sectionKey;
            AdConfig.playlistChanged = played;
        }
        // position indexes the shared playlist, which holds this section's radios after the check
        // above. Both are set before the service is started.
        AdConfig.playPosition = position;
        Intent intent = new Intent(fragment.getActivity(), PlayerService.class);
        intent.setAction("action.ACTION_PLAY");
        fragment.requireActivity().startService(intent);
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        try {
            fragment.adapter.addNativeAd(nativeAd);
        } catch (Exception e) {
            Log.e("FragmentSectionRadio", "Error in loadNativeAds", e);
        }
    }
}
