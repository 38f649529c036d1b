/*
 * Holder for one ad cell. adContainer is assigned after construction, and both flags default to
 * false.
 */
package app.adapters2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Native ad cell of the countries grid (CountriesAdapter); adContainer is its rl_native_ad slot. */
public final class NativeAdHolder extends RecyclerView.ViewHolder {
    public RelativeLayout adContainer;
    /** A one-shot ad request (StartApp, Wortise) was started for this cell. */
    public boolean adRequested;
    public boolean adLoaded;

    public NativeAdHolder(View itemView) {
        super(itemView);
    }
}
