/*
 * Caches the views of one recording row for RecorderAdapter and its listeners, which toggle the
 * play and pause buttons on it.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

/** One row of the recordings list (row_recorder). playIcon is the pause/resume button's icon. */
public final class RecorderViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText, dateText, sizeText;
    public final ImageView playButton, pauseButton, optionsButton, playIcon;

    public RecorderViewHolder(View view) {
        super(view);
        nameText = view.findViewById(R.id.tv_recorder_name);
        dateText = view.findViewById(R.id.tv_recorder_date);
        sizeText = view.findViewById(R.id.tv_recorder_size);
        playButton = view.findViewById(R.id.iv_recorder_play);
        pauseButton = view.findViewById(R.id.iv_recorder_pause);
        optionsButton = view.findViewById(R.id.iv_recorder_option);
        // playIcon is not a separate view: an image set on it, as RecorderMenuListener does,
        // replaces the pause button's image.
        playIcon = pauseButton;
    }
}
