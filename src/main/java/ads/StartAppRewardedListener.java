/*
 * Receives StartApp rewarded load events but ignores both, so no load result is recorded here.
 */
package ads;

import androidx.annotation.NonNull;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppRewardedListener implements AdEventListener {

    @Override
    public void onReceiveAd(@NonNull Ad ad) {}

    @Override
    public void onFailedToReceiveAd(Ad ad) {}
}
