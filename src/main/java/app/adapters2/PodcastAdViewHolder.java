/*
 * Holder for an ad row. Its container and load flag are set by the adapter after construction, and
 * adLoaded defaults to false, so a fresh holder may request.
 */
package app.adapters2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holding a native ad. PodcastAdapter assigns adContainer and adLoaded.
 */
public final class PodcastAdViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout adContainer;
    /**
     * Set once a one-shot load has started, so rebinding won't request again.
     */
    public boolean adLoaded;

    public PodcastAdViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
