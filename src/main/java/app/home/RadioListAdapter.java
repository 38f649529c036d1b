/*
 * A RecyclerView adapter for RadioItem rows. Each row shows a name, a category, an optional
 * premium label and a logo. It also shows a trending marker for the first 15 positions when
 * showRank is TRUE, and an equalizer animation when the row matches the item the PlayerService is
 * playing. Playback state is read from the static AdConfig fields only at bind time, so a row
 * changes only when it is rebound. Row taps go to an ItemClickListener and the options button goes
 * to a ClickHandler, both built from this adapter and the holder.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickHandler;

import app.adapters2.ItemClickListener;

import app.online.malawi.radio1.R;

import com.squareup.picasso.Picasso;

import config.AdConfig;

import api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import model.RadioItem;

import lantevik.landalia.activity.PlayerService;

import app.storage.AppStateHelper;

public final class RadioListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List items;
    public final HomeTabCallback listener;
    public final Boolean showRank;
    public final AppStateHelper viewHelper;
    public final ApiClient api;

    /**
     * The list is stored as passed. A null showRank is treated as false at bind time.
     */
    public RadioListAdapter(Context context, ArrayList items, Boolean showRank, HomeTabCallback listener) {
        this.items = items;
        this.context = context;
        this.showRank = showRank;
        this.listener = listener;

        this.api = new ApiClient(context);
        this.viewHelper = new AppStateHelper(context, 26);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows shift.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RadioViewHolder viewHolder = (RadioViewHolder) holder;

        viewHolder.nameText.setText(((RadioItem) items.get(position)).title);
        viewHolder.categoryText.setText(((RadioItem) items.get(position)).catName);

        // A null isPremium hides the premium label, the same as FALSE.
        int premiumVisibility = (Boolean.TRUE.equals(((RadioItem) items.get(position)).isPremium)) ? View.VISIBLE : View.GONE;
        viewHolder.premiumText.setVisibility(premiumVisibility);

        // The logo is resized to 300 by 300 before display, with the default drawable used as
        // placeholder and on error.
        Picasso.get()
                .load(((RadioItem) items.get(position)).imageUrl)
                .resize(300, 300)
                .placeholder(R.drawable.material_design_default)
                .error(R.drawable.material_design_default)
                .into(viewHolder.logoImage);

        if (Boolean.TRUE.equals(showRank)) {
            // The loop adds one for each position, so value ends as position + 1. Position 14
            // gives 15 and shows the icon, while position 15 gives 16 and hides it, so only the
            // first 15 rows are marked.
            int value = 1;
            for (int i = 1; i < position + 1; i++) {
                value++;
            }
            if (value > 15) {
                viewHolder.trendingIcon.setVisibility(View.GONE);
            } else {
                viewHolder.trendingIcon.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.trendingIcon.setVisibility(View.GONE);
        }

        // Short-circuit order matters: playList.get(playPosition) is read only while the player is
        // playing. The row animates only if both id and name match the playing item and isPlayed
        // is TRUE.
        if (PlayerService.isPlayerPlaying() &&
                ((RadioItem) AdConfig.playList.get(AdConfig.playPosition)).id.equals(((RadioItem) items.get(position)).id) &&
                        ((RadioItem) AdConfig.playList.get(AdConfig.playPosition)).title.equals(((RadioItem) items.get(position)).title) &&
                        Boolean.TRUE.equals(AdConfig.isPlayed)) {
            // The else branch below has to stop the bars, because a recycled holder that animated
            // for the playing row would otherwise keep animating for another item.
            viewHolder.equalizerView.setVisibility(View.VISIBLE);
            viewHolder.playIcon.setVisibility(View.GONE);
            viewHolder.equalizerView.animateBars();
        } else {
            viewHolder.equalizerView.setVisibility(View.GONE);
            viewHolder.playIcon.setVisibility(View.VISIBLE);
            viewHolder.equalizerView.stopBars();
        }

        viewHolder.optionsButton.setOnClickListener(new ClickHandler(24, this, viewHolder));

        // The position is captured at bind time, so the listener keeps this value until the row is
        // bound again.
        viewHolder.itemLayout.setOnClickListener(new ItemClickListener(this, viewHolder, position, 3));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.layout_home_radio_trending, parent, false);
        // viewType is not read, so every row uses the same layout and holder type.
        return new RadioViewHolder(view);
    }
}
