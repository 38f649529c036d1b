/*
 * Holder for a loading row. The spinners are shared through static fields, one per adapter kind.
 * Being static, each field points at the newest spinner of its kind across all adapter instances,
 * and keeps that reference after the row is detached.
 */
package app.adapters2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The loading row (row_progressbar) at the end of a paged list. Each adapter keeps the spinner of
 * its newest loading row in its own static field so it can hide it when paging ends.
 */
public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    /** Countries grid (CountriesAdapter). */
    public static ProgressBar progressBar;
    /** Podcast grid (PodcastAdapter). */
    public static ProgressBar podcastProgressBar;
    /** Notification list (RecorderAdapter). */
    public static ProgressBar notificationProgressBar;

    public ProgressViewHolder(View itemView) {
        super(itemView);
    }
}
