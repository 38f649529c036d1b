/*
 * Holds the title, play icon, equalizer and artwork views of one recent-station row. They are
 * looked up once by id when RecentAdapter creates the holder, so binding can set them directly.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.view.EqualizerView;
import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

public final class RecentViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView playIcon;
    public final EqualizerView equalizer;
    public final ImageHelperView image;

    public RecentViewHolder(@NonNull View view) {
        super(view);
        title = view.findViewById(R.id.tv_recent_title);
        playIcon = view.findViewById(R.id.iv_play_view);
        equalizer = view.findViewById(R.id.equalizer_recent);
        image = view.findViewById(R.id.iv_recently);
    }
}
