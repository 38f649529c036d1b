/*
 * Handles the share and delete actions of one RecordingItem's popup menu. Share first asks the
 * media scanner for a content uri of the file, then builds the send intent on the main thread.
 * Delete stops the recorder player if it is playing this item, deletes the file, and updates the
 * adapter and the router.
 */
package com.applovin.impl;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import java.io.File;

import app.adapters2.RecorderAdapter;
import app.landalia.callbacks.ActionRouter;
import app.online.malawi.radio1.R;
import app.radio.RecorderPlayer;
import config.AdConfig;
import model.RecorderItem;

/**
 * The app's recording options menu (popup_song_off): share sends
 * the MP3 (through its media-store uri), delete removes the file and its row and tells the
 * recordings screen (ActionRouter 20) to refresh its storage bar and empty state.
 */
public final class RecordingMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int position;
    public final RecorderAdapter adapter;
    public final ActionRouter router;
    public final RecorderItem item;

    public RecordingMenuListener(int position, RecorderAdapter adapter, ActionRouter router, RecorderItem item) {
        this.position = position;
        this.adapter = adapter;
        this.router = router;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Context context = adapter.context;
        if (menuItem.getItemId() == R.id.popup_share) {
            // The scanner callback may run off the main thread, so starting the chooser is posted
            // to the main looper.
            MediaScannerConnection.scanFile(context, new String[]{item.path}, new String[]{"audio/mpeg"},
                    (path, uri) -> new Handler(Looper.getMainLooper()).post(() -> share(context, uri)));
            return true;
        }
        if (menuItem.getItemId() == R.id.popup_delete) {
            // The bounds check comes first, so an AdConfig.recordingIndex past the end counts as
            // not current instead of throwing. Items are matched by id.
            boolean current = AdConfig.recordingIndex < AdConfig.recordingList.size()
                    && AdConfig.recordingList.get(AdConfig.recordingIndex).id.equals(item.id);
            if (current && RecorderPlayer.player != null) {
                RecorderPlayer.player.stop();
                // Stopping and clearing before the delete keeps the player from pointing at a file
                // that no longer exists.
                RecorderPlayer.player.clearMediaItems();
            }
            // A file that is already missing counts as deleted, so its row is still removed.
            if (new File(item.path).delete() || !new File(item.path).exists()) {
                // The row is found by object rather than by the stored position, because earlier
                // deletions may have moved it. An index of -1 skips the list update.
                int index = adapter.items.indexOf(item);
                if (index >= 0) {
                    adapter.items.remove(index);
                    adapter.notifyItemRemoved(index);
                    adapter.notifyItemRangeChanged(index, adapter.items.size() - index);
                }
                Toast.makeText(context, R.string.recording_deleted, Toast.LENGTH_SHORT).show();
                if (router != null) router.onRecordingRemoved();
            } else {
                Toast.makeText(context, R.string.err_no_data_found, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    private void share(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/mpeg");
        intent.putExtra(Intent.EXTRA_SUBJECT, item.fileName);
        // With no uri from the scanner, the share falls back to sending the file name as text.
        if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, item.fileName);
        }
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.share));
        // NEW_TASK is needed because the context may not be an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
