/*
 * Shows recently played stations as rows with a title, artwork and a play or pause state. items
 * and context are public and no constructor sets them, so both must be assigned before the
 * RecyclerView binds or counts rows. A row counts as playing only when its id matches the item at
 * AdConfig.playPosition in AdConfig.playList while playback runs and AdConfig.isPlayed is true.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import com.squareup.picasso.Picasso;

import java.util.List;

import lantevik.landalia.activity.PlayerService;
import config.AdConfig;
import model.RadioItem;

public final class RecentAdapter extends RecyclerView.Adapter {
    public List items;
    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.item_recently, parent, false);
        return new RecentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int holder_position) {
        RecentViewHolder viewHolder = (RecentViewHolder) holder;
        viewHolder.title.setText(((RadioItem) items.get(holder_position)).title);
        // Artwork is scaled to 300 by 300 pixels, and the same default drawable is used while
        // loading and on failure.
        Picasso.get()
                .load(((RadioItem) items.get(holder_position)).imageUrl)
                .resize(300,300)
                .placeholder(R.drawable.material_design_default)
                .error(R.drawable.material_design_default)
                .into(viewHolder.image);

        // isPlayerPlaying is checked first, so the playlist is only read while playing. A null
        // AdConfig.isPlayed counts as not playing.
        if (PlayerService.isPlayerPlaying() && ((RadioItem) AdConfig.playList.get(AdConfig.playPosition)).id.equals(((RadioItem) items.get(holder_position)).id) && Boolean.TRUE.equals(AdConfig.isPlayed)) {
            viewHolder.equalizer.setVisibility(View.VISIBLE);
            viewHolder.equalizer.animateBars();
            viewHolder.playIcon.setImageResource(R.drawable.ic_pause);
        } else {
            // Recycled holders may still show a playing state, so the non-matching branch must
            // hide and stop the bars and reset the icon.
            viewHolder.equalizer.setVisibility(View.GONE);
            viewHolder.equalizer.stopBars();
            viewHolder.playIcon.setImageResource(R.drawable.ic_play);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow places in the list, not stations.
        return position;
    }

}
