/*
 * Listens on the recordings player and updates one row's views. Each RecorderViewHolder gets its
 * own listener, and every listener reacts to the same player events.
 */
package listener;

import android.view.View;

import androidx.media3.common.Player;

import app.adapters2.RecorderViewHolder;
import app.online.malawi.radio1.R;
import config.AdConfig;

/**
 * Keeps a recording row's play/pause buttons in step with the recordings player: the row being
 * played shows pause while playing, every row shows play again when the file ends.
 */
public final class PlayerStateListener implements Player.Listener {
    public final RecorderViewHolder holder;
    public final int kind;

    public PlayerStateListener(RecorderViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Pausing changes nothing here; only starting playback and reaching the end of the file
        // move the buttons.
        if (!isPlaying) return;
        // The row compares its adapter position with the shared AdConfig.recordingIndex. With
        // recordingIndex 3, row 3 shows pause and the ic_pause icon, while rows 0, 1 and 4 show
        // play.
        boolean current = holder.getAbsoluteAdapterPosition() == AdConfig.recordingIndex;
        holder.playButton.setVisibility(current ? View.GONE : View.VISIBLE);
        holder.pauseButton.setVisibility(current ? View.VISIBLE : View.GONE);
        if (current) holder.playIcon.setImageResource(R.drawable.ic_pause);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // STATE_ENDED resets every row, whichever one was playing.
        if (state == Player.STATE_ENDED) {
            holder.pauseButton.setVisibility(View.GONE);
            holder.playButton.setVisibility(View.VISIBLE);
        }
    }
}
