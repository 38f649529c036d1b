/*
 * Caches the views of one radio list row, looked up once by id in the constructor so binding code
 * can reuse them without searching the layout again. Besides the station's icon, name, category,
 * rating, views, favourite and option controls, the holder keeps nativeAdLayout, the slot that the
 * AdMob and AppLovin listeners fill with an ad.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.view.EqualizerView;
import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import com.like.LikeButton;

public final class RadioViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout radioLayout;
    public final ImageHelperView radioIcon;
    public final EqualizerView equalizer;
    public final TextView nameView;
    public final TextView categoryView;
    public final RatingBar ratingBar;
    public final TextView avgRateView;
    public final TextView viewsView;
    public final LikeButton favButton;
    public final ImageView optionButton;
    public final TextView premiumView;
    public final TextView numberView;
    public final RelativeLayout nativeAdLayout;

    /**
     * findViewById returns null for any id missing from the inflated layout, so itemView must come
     * from a layout that defines all thirteen ids. Otherwise, later use of that field throws
     * NullPointerException.
     */
    public RadioViewHolder(View itemView) {
        super(itemView);
        radioLayout = itemView.findViewById(R.id.rl_radio_list);
        radioIcon = itemView.findViewById(R.id.iv_radio_list);
        equalizer = itemView.findViewById(R.id.equalizer_radio_list);
        nameView = itemView.findViewById(R.id.tv_radio_list_name);
        categoryView = itemView.findViewById(R.id.tv_radio_list_cat);
        ratingBar = itemView.findViewById(R.id.rb_radio_list);
        avgRateView = itemView.findViewById(R.id.tv_radio_list_avg_rate);
        viewsView = itemView.findViewById(R.id.tv_radio_list_views);
        favButton = itemView.findViewById(R.id.iv_radio_fav_list);
        optionButton = itemView.findViewById(R.id.iv_list_option);
        premiumView = itemView.findViewById(R.id.tv_radio_list_premium);
        numberView = itemView.findViewById(R.id.tv_number);
        nativeAdLayout = itemView.findViewById(R.id.rl_native_ad);
    }
}
