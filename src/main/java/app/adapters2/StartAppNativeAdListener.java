/*
 * Renders a StartApp native ad into a list's ad slot once the ad finishes loading, and resets the
 * slot's loaded flag when loading fails. The listener keeps the StartAppNativeAd it was registered
 * on, and onReceiveAd reads the native ads from that stored object rather than from the callback
 * argument. The type decides which adapter supplies the Activity for inflating the layout and
 * which view holder class owns the container. onFailedToReceiveAd uses the same type to pick the
 * holder.
 */
package app.adapters2;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppNativeAdListener implements AdEventListener {

    // Selects which adapter and view holder the ad is shown in
    public final int type;
    /**
     * Cast per type to CategoriesAdapter, CountriesAdapter or PodcastAdapter only to reach its
     * context, which must be an Activity so getLayoutInflater is available.
     */
    public final RecyclerView.Adapter host;
    /**
     * The ad object the load was started on. Its getNativeAds list is what gets rendered.
     */
    public final StartAppNativeAd ad;
    /**
     * Captured when the load began, so a recycled holder shows the ad in whatever row it is bound
     * to when the ad arrives.
     */
    public final RecyclerView.ViewHolder viewHolder;

    public StartAppNativeAdListener(RecyclerView.Adapter host, StartAppNativeAd ad, RecyclerView.ViewHolder viewHolder, int type) {
        this.type = type;
        this.host = host;
        this.ad = ad;
        this.viewHolder = viewHolder;
    }

    /**
     * Mapping: 0 is CategoriesAdapter with NativeAdViewHolder, 1 is CountriesAdapter with
     * NativeAdHolder, and any other value is PodcastAdapter with PodcastAdViewHolder. A branch
     * renders only when the ad holds at least one native ad, and then uses only the first. An
     * empty list leaves the container untouched. Exceptions, including mismatched casts, are
     * caught and logged, so the slot keeps its previous content.
     */
    @Override
    public void onReceiveAd(Ad ad) {
        // All three branches take the same steps: inflate the StartApp layout, fill the icon,
        // title, description and button from the first native ad, then swap the result into the
        // holder's adContainer.
        switch (type) {
            case 0 :
                try {
                    NativeAdViewHolder viewHolder = (NativeAdViewHolder) this.viewHolder;
                    if (!this.ad.getNativeAds().isEmpty()) {
                        RelativeLayout nativeAdLayout = (RelativeLayout) ((Activity)((CategoriesAdapter) host).context).getLayoutInflater().inflate(R.layout.layout_native_ad_startapp, null);
                        ImageView adIcon = nativeAdLayout.findViewById(R.id.icon);
                        TextView adTitle = nativeAdLayout.findViewById(R.id.title);
                        TextView adDescription = nativeAdLayout.findViewById(R.id.description);
                        TextView adButton = nativeAdLayout.findViewById(R.id.button);

                        // Picasso loads the image asynchronously into adIcon, so the icon can
                        // appear after the text and container are already shown.
                        Picasso.get().load(this.ad.getNativeAds().get(0).getImageUrl()).into(adIcon);
                        adTitle.setText(this.ad.getNativeAds().get(0).getTitle());
                        adDescription.setText(this.ad.getNativeAds().get(0).getDescription());
                        adButton.setText(this.ad.getNativeAds().get(0).isApp() ? "Install" : "Open");

                        // Old children are removed before adding, so a recycled holder does not
                        // stack two ads in its container.
                        viewHolder.adContainer.removeAllViews();
                        viewHolder.adContainer.addView(nativeAdLayout);
                        viewHolder.adContainer.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Type 0 prints the stack trace, while types 1 and above log under their own
                    // tags.
                    e.printStackTrace();
                }
                break;
            case 1 :
                try {
                    NativeAdHolder viewHolder1 = (NativeAdHolder) this.viewHolder;
                    if (!this.ad.getNativeAds().isEmpty()) {
                        // Same steps as type 0, but the Activity comes from CountriesAdapter and
                        // the layout goes into NativeAdHolder's container.
                        RelativeLayout nativeAdLayout = (RelativeLayout) ((Activity)((CountriesAdapter) host).context).getLayoutInflater().inflate(R.layout.layout_native_ad_startapp, null);
                        ImageView adIcon = nativeAdLayout.findViewById(R.id.icon);
                        TextView adTitle = nativeAdLayout.findViewById(R.id.title);
                        TextView adDescription = nativeAdLayout.findViewById(R.id.description);
                        TextView adButton = nativeAdLayout.findViewById(R.id.button);

                        Picasso.get().load(this.ad.getNativeAds().get(0).getImageUrl()).into(adIcon);
                        adTitle.setText(this.ad.getNativeAds().get(0).getTitle());
                        adDescription.setText(this.ad.getNativeAds().get(0).getDescription());
                        adButton.setText(this.ad.getNativeAds().get(0).isApp() ? "Install" : "Open");

                        viewHolder1.adContainer.removeAllViews();
                        viewHolder1.adContainer.addView(nativeAdLayout);
                        viewHolder1.adContainer.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Log.e("AdapterCountries", "Error onBindViewHolder", e);
                }
                break;
            // Any type other than 0 or 1, such as 2, takes this PodcastAdapter path.
            default:
                try {
                    PodcastAdViewHolder viewHolder2 = (PodcastAdViewHolder) this.viewHolder;
                    if (!this.ad.getNativeAds().isEmpty()) {
                        RelativeLayout nativeAdLayout = (RelativeLayout) ((Activity)((PodcastAdapter) host).context).getLayoutInflater().inflate(R.layout.layout_native_ad_startapp, null);
                        ImageView adIcon = nativeAdLayout.findViewById(R.id.icon);
                        TextView adTitle = nativeAdLayout.findViewById(R.id.title);
                        TextView adDescription = nativeAdLayout.findViewById(R.id.description);
                        TextView adButton = nativeAdLayout.findViewById(R.id.button);

                        Picasso.get().load(this.ad.getNativeAds().get(0).getImageUrl()).into(adIcon);
                        adTitle.setText(this.ad.getNativeAds().get(0).getTitle());
                        adDescription.setText(this.ad.getNativeAds().get(0).getDescription());
                        adButton.setText(this.ad.getNativeAds().get(0).isApp() ? "Install" : "Open");

                        viewHolder2.adContainer.removeAllViews();
                        viewHolder2.adContainer.addView(nativeAdLayout);
                        viewHolder2.adContainer.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Log.e("AdapterPodcasts", "Error StartAppNativeAd", e);
                }
                break;
        }
    }

    /**
     * Only the holder's adLoaded flag is cleared. The container's views and visibility stay as
     * they were.
     */
    @Override
    public void onFailedToReceiveAd(Ad ad) {
        switch (type) {
            case 0 :
                // These casts sit outside any try block, so a holder that does not match the type
                // throws ClassCastException from this callback.
                NativeAdViewHolder viewHolder = (NativeAdViewHolder) this.viewHolder;
                viewHolder.adLoaded = false;
                break;
            case 1 :
                NativeAdHolder viewHolder1 = (NativeAdHolder) this.viewHolder;
                viewHolder1.adLoaded = false;
                break;
            default:
                PodcastAdViewHolder viewHolder2 = (PodcastAdViewHolder) this.viewHolder;
                viewHolder2.adLoaded = false;
                break;
        }
    }
}
