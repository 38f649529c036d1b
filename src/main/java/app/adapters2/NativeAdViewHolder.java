/*
 * View holder for a native ad slot: a container that receives the ad view, plus a loaded flag that
 * the StartApp listener clears on a failed load.
 */
package app.adapters2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public boolean adLoaded;
    public RelativeLayout adContainer;

    public NativeAdViewHolder(View itemView) {
        super(itemView);
    }
}
