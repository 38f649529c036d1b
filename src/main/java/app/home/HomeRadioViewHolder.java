/*
 * Looks up the six views of a home station row once per holder, for HomeRadioAdapter to fill on
 * every bind.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

/**
 * Holds the views of one layout_home_radio row, so binding does not repeat the lookups.
 */
public final class HomeRadioViewHolder extends RecyclerView.ViewHolder {
    public final ImageHelperView image;
    public final TextView name;
    public final TextView category;
    /**
     * The adapter shows or hides this label for each item.
     */
    public final TextView premiumLabel;
    public final ImageView optionButton;
    /**
     * container is the whole row area and receives the station click; optionButton gets its own
     * ClickHandler.
     */
    public final RelativeLayout container;

    public HomeRadioViewHolder(@NonNull View view) {
        super(view);
        // itemView is the view passed to super, so itemView and view search the same tree.
        image = itemView.findViewById(R.id.iv_radio);
        name = itemView.findViewById(R.id.tv_radio_name);
        category = itemView.findViewById(R.id.tv_radio_cat);
        premiumLabel = view.findViewById(R.id.tv_radio_premium);
        optionButton = view.findViewById(R.id.iv_list_option);
        container = view.findViewById(R.id.rl_radio_home);
    }
}
