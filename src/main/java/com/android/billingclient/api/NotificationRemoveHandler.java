/*
 * SessionHandler for one delete request. onStart shows the progress indicator and onEnd hides it.
 * onEnd then reports a failed reply; otherwise it removes the row at the stored position if the
 * server agreed, and always shows the server's message.
 */
package com.android.billingclient.api;

import android.widget.Toast;

import ads.AdHelper;
import app.adapters2.RecorderAdapter;
import app.online.malawi.radio1.R;
import lantevik.landalia.activity.NotificationActivity;
import listener.SessionHandler;
import message.MessageUtils;

/**
 * Reply handler of "remove_notification" for one inbox row (removes the row on success). The
 * fields d and f are plain slots of the class's library role.
 */
public final class NotificationRemoveHandler implements SessionHandler {
    public final RecorderAdapter adapter;
    public final AdHelper progress;
    public final int position;
    public Object d, f;

    public NotificationRemoveHandler(RecorderAdapter adapter, AdHelper progress, int position) {
        this.adapter = adapter;
        this.progress = progress;
        this.position = position;
    }

    @Override
    public void onStart() {
        progress.show();
    }

    @Override
    public void onEnd(String result, String success, String message) {
        progress.dismiss();
        if (!"1".equals(result)) {
            MessageUtils.showMessage(adapter.context, adapter.context.getString(R.string.err_server_not_connected));
            return;
        }
        // The range check guards against a list that has shrunk since the request began. For
        // example, position 3 with only 3 items left is skipped instead of throwing.
        if ("1".equals(success) && position >= 0 && position < adapter.items.size()) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            // Rows after the removed one shift up, so their bound positions are refreshed.
            adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
            if (adapter.items.isEmpty() && adapter.context instanceof NotificationActivity) {
                ((NotificationActivity) adapter.context).updateEmptyView();
            }
        }
        Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
    }
}
