/*
 * Holds the views of one podcast list row, found by id once in the constructor so binding code can
 * set them without further lookups. adLayout is the slot that NativeAdLoadListener fills with a
 * native ad and makes visible.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

public final class PodcastHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout podcastLayout;
    public final ImageHelperView imageView;
    public final TextView nameView;
    public final TextView categoryView;
    public final ImageView playView;
    public final RelativeLayout adLayout;

    public PodcastHolder(View v) {
        super(v);

        // If the inflated layout lacks one of these ids, findViewById returns null and that field
        // stays null.
        podcastLayout = v.findViewById(R.id.rl_podcasts_list);
        imageView = v.findViewById(R.id.iv_podcasts_list);
        nameView = v.findViewById(R.id.tv_podcasts_list_name);
        categoryView = v.findViewById(R.id.tv_podcasts_list_cat);
        playView = v.findViewById(R.id.iv_podcasts_play);
        adLayout = v.findViewById(R.id.rl_native_ad);
    }
}
