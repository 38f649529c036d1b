/*
 * Backs two unrelated lists, chosen by constructor. The two-argument constructor sets mode 0, a
 * notification list followed by one progress footer; the three-argument one sets mode 1, a list of
 * recordings played through a single ExoPlayer kept in the static RecorderPlayer.player.
 * getItemViewType, getItemCount and both holder callbacks switch on mode, so each adapter instance
 * keeps one layout scheme for its whole life. In mode 1 each row's holder listens to that shared
 * player, and binding reads config.AdConfig.recordingList and recordingIndex to decide whether a
 * row shows play or pause.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import api.ApiClient;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import app.landalia.callbacks.ActionRouter;
import app.radio.ui.ClickDispatcher;
import app.storage.AppStateHelper;
import app.landalia.handler.SettingsDialogClickListener;
import listener.PlayerStateListener;
import app.radio.RecorderPlayer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class RecorderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List items;
    public final Context context;
    /**
     * Set by the constructor used: 0 for notifications and 1 for recordings.
     */
    public final int mode;
    public final Object helper; // mode 0: ApiClient; mode 1: ActionRouter
    public final Object playerManager; // mode 0: AppStateHelper; mode 1: RecorderPlayer

    public RecorderAdapter(Context context, List items) {
        mode = 0;
        this.items = items;
        this.context = context;
        this.helper = new ApiClient(context);
        this.playerManager = new AppStateHelper(context, 26);
    }

    /**
     * Creates a new player on every call and replaces the static one; holders created by an
     * earlier adapter stay registered on the old player.
     */
    public RecorderAdapter(Context context, ArrayList recordings, ActionRouter callback) {
        mode = 1;
        this.context = context;
        this.items = recordings;
        this.helper = callback;
        this.playerManager = new RecorderPlayer(context);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        // a builder may only build once; build() fails on a second use.
        // The player is stored statically. onBindViewHolder reads this field, and any later mode-1
        // adapter overwrites it.
        RecorderPlayer.player = builder.build();
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build();
        // The second argument, false, leaves audio focus unmanaged by the player.
        RecorderPlayer.player.setAudioAttributes(audioAttributes, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (mode) {
            case 0: {
                RecyclerView.ViewHolder holder;
                // Type 1 is a notification row; type 0, returned for the footer position, gets the
                // progress bar, whose view is stored statically.
                if (viewType == 1) {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_notification, viewGroup, false);
                    holder = new NotificationViewHolder(view);
                } else {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_progressbar, viewGroup, false);
                    holder = new ProgressViewHolder(view);
                    ProgressViewHolder.notificationProgressBar = view.findViewById(R.id.progressBar);
                }
                return holder;
            }
            default: {
                // Requires RecorderPlayer.player to be set, which the mode-1 constructor does
                // before any holder is created.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_recorder, viewGroup, false);
                RecorderViewHolder holder = new RecorderViewHolder(view);
                // One listener per holder on the shared player; it reads the holder's row when
                // the player changes.
                RecorderPlayer.player.addListener(new PlayerStateListener(holder, 1));
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0: {
                if (viewHolder instanceof NotificationViewHolder) {
                    NotificationViewHolder holderItem = (NotificationViewHolder) viewHolder;
                    holderItem.titleText.setText(((models.NotificationItem) items.get(position)).title);
                    holderItem.noteText.setText(((models.NotificationItem) items.get(position)).note);
                    holderItem.dateText.setText(((models.NotificationItem) items.get(position)).date);
                    holderItem.closeLayout.setOnClickListener(new ItemClickListener(this, position, viewHolder));
                } else {
                    // getItemCount() is 1 only when the notification list is empty, so the footer
                    // bar is hidden exactly then.
                    if (getItemCount() == 1) {
                        ProgressViewHolder.notificationProgressBar.setVisibility(View.GONE);
                    }
                }
                break;
            }
            default: {
                RecorderViewHolder holderItem = (RecorderViewHolder) viewHolder;
                model.RecorderItem recorderItem = (model.RecorderItem) items.get(position);
                // replace removes every ".mp3" in the name, not only a trailing one.
                holderItem.nameText.setText(recorderItem.fileName.replace(".mp3", ""));
                holderItem.dateText.setText(recorderItem.date);
                NumberFormat decimalFormat = new DecimalFormat("0.00");
                float size = recorderItem.size;
                String sizeLabel = "";
                // Bytes become Kb below 1 MiB, Mb below 1 GiB and Gb below 1 TiB: 1536 gives "1.50
                // Kb" and 5242880 gives "5.00 Mb". Sizes of 1 TiB or more keep an empty label.
                if (size < 1024 * 1024) {
                    sizeLabel = decimalFormat.format(size / 1024) + " Kb";
                } else if (size < 1024 * 1024 * 1024) {
                    sizeLabel = decimalFormat.format(size / (1024 * 1024)) + " Mb";
                } else if (size < 1024L * 1024L * 1024L * 1024L) {
                    sizeLabel = decimalFormat.format(size / (1024 * 1024 * 1024)) + " Gb";
                }
                holderItem.sizeText.setText(sizeLabel);

                holderItem.pauseButton.setOnClickListener(new ClickDispatcher(holderItem, 26));

                holderItem.playButton.setOnClickListener(new RecorderMenuListener(this, recorderItem, position, recorderItem.path, holderItem));

                // Pause shows only when the shared player exists and is playing, the global index
                // is at most this row's position, and the recording at that index has this row's
                // id. Short-circuiting keeps recordingList.get from running while the player is
                // idle. Every other case shows play.
                if ((RecorderPlayer.player != null ? RecorderPlayer.player.isPlaying() : Boolean.FALSE)
                        && config.AdConfig.recordingIndex <= holderItem.getAbsoluteAdapterPosition()
                        && ((model.RecorderItem) config.AdConfig.recordingList.get(config.AdConfig.recordingIndex)).id
                                .equals(((model.RecorderItem) items.get(position)).id)) {
                    holderItem.playButton.setVisibility(View.GONE);
                    holderItem.pauseButton.setVisibility(View.VISIBLE);
                } else {
                    holderItem.pauseButton.setVisibility(View.GONE);
                    holderItem.playButton.setVisibility(View.VISIBLE);
                }

                holderItem.optionsButton.setOnClickListener(new SettingsDialogClickListener(1,
                        this, holderItem, recorderItem));
                break;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Mode 0 marks the footer slot 0 and every notification 1, matching onCreateViewHolder;
        // mode 1 uses the default type for all rows.
        return switch (mode) {
            case 0 -> {
                if ((position == items.size())){
                    yield 0;
                }
                yield 1;
            }
            default -> super.getItemViewType(position);
        };
    }

    @Override
    public int getItemCount() {
        // Mode 0 adds the footer slot, so an empty notification list still counts 1.
        return switch (mode) {
            case 0 -> items.size() + 1;
            default -> items.size();
        };
    }
}
