/*
 * Plays one recording on the shared RecorderPlayer. If the radio service is playing, it is paused
 * first. When the same item is already loaded, that track resumes; otherwise the adapter's rows
 * are copied into AdConfig.recordingList as the play queue and the file is loaded. Then the row
 * swaps its play button for pause, and the list is rebound.
 */
package app.adapters2;

import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;
import java.util.ArrayList;

import app.online.malawi.radio1.R;
import app.radio.RecorderPlayer;
import config.AdConfig;
import lantevik.landalia.activity.PlayerService;
import model.RecorderItem;

/**
 * Play button of a recording row: plays that file on the list's own player (resuming it when it
 * is the loaded one). The radio is paused first so the two do not play over each other.
 */
public final class RecorderMenuListener implements View.OnClickListener {
    public final RecorderAdapter adapter;
    public final RecorderItem item;
    public final int position;
    public final String path;
    public final RecorderViewHolder holder;

    public RecorderMenuListener(RecorderAdapter adapter, RecorderItem item, int position, String path, RecorderViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.path = path;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Without the recording player there is nothing to drive, so the click does nothing.
        ExoPlayer player = RecorderPlayer.player;
        if (player == null) return;
        if (PlayerService.exoPlayer != null && PlayerService.exoPlayer.getPlayWhenReady()) {
            PlayerService.togglePlayPause();
        }
        // Loaded means the queue entry at recordingIndex has this item's id and the player still
        // holds a track that has not ended. For example, after a file ends, tapping it again loads
        // it afresh.
        boolean loaded = AdConfig.recordingIndex < AdConfig.recordingList.size()
                && AdConfig.recordingList.get(AdConfig.recordingIndex).id.equals(item.id)
                && player.getMediaItemCount() > 0 && player.getPlaybackState() != ExoPlayer.STATE_ENDED;
        if (!loaded) {
            // The queue is a new list, so later changes to adapter.items do not alter it.
            AdConfig.recordingList = new ArrayList<>((java.util.List<RecorderItem>) adapter.items);
            AdConfig.recordingIndex = position;
            player.setMediaItem(MediaItem.fromUri(android.net.Uri.fromFile(new File(path))));
            player.prepare();
        }
        player.setPlayWhenReady(true);
        holder.playButton.setVisibility(View.GONE);
        holder.pauseButton.setVisibility(View.VISIBLE);
        holder.playIcon.setImageResource(R.drawable.ic_pause);
        adapter.notifyDataSetChanged();
    }
}
