/*
 * Holds the views of one radio row, found by id once in the constructor so that binding can set
 * them without looking them up again. The layout passed in must contain every id, because
 * findViewById returns null for a missing one and the adapter then fails when it uses that field.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.view.EqualizerView;
import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

public final class RadioViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryText;
    public final EqualizerView equalizerView;
    public final RelativeLayout itemLayout;
    public final ImageHelperView logoImage;
    public final TextView nameText;
    public final ImageView optionsButton;
    public final ImageView playIcon;
    public final TextView premiumText;
    public final ImageView trendingIcon;

    public RadioViewHolder(View itemView) {
        super(itemView);
        this.nameText = this.itemView.findViewById(R.id.tv_radio_name);
        this.categoryText = this.itemView.findViewById(R.id.tv_radio_cat);
        this.logoImage = this.itemView.findViewById(R.id.iv_radio);
        this.equalizerView = this.itemView.findViewById(R.id.equalizer_view);
        this.playIcon = this.itemView.findViewById(R.id.iv_play);
        this.trendingIcon = itemView.findViewById(R.id.tv_trending);
        this.premiumText = itemView.findViewById(R.id.tv_radio_premium);
        this.optionsButton = itemView.findViewById(R.id.iv_list_option);
        // itemLayout is the row container that RadioListAdapter gives the row click listener,
        // while optionsButton gets a separate handler.
        this.itemLayout = itemView.findViewById(R.id.rl_radio_home);
    }
}
