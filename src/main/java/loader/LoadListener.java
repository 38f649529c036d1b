/*
 * Drives the paging state of NotificationActivity from each page reply of LoadNotification. It
 * reads and writes the activity's public fields directly: items, page, adapter, isLoading, isOver
 * and emptyMessage. It then lets updateEmptyView decide what is shown.
 */
package loader;

import android.view.View;

import java.util.ArrayList;

import adapters.NotificationAdapter;
import app.online.malawi.radio1.R;
import asynctask.LoadNotification;
import lantevik.landalia.activity.NotificationActivity;
import models.NotificationItem;

/**
 * Reply handler of a paged activity list; kind 13 is the notification inbox of NotificationActivity.
 * An empty page marks the end: isOver is set and isLoading stays set so no further page is asked for.
 */
public final class LoadListener implements LoadNotification.Listener {
    public final NotificationActivity activity;
    /**
     * Stored from the constructor; neither callback reads it.
     */
    public final int kind;

    public LoadListener(NotificationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        NotificationActivity a = activity;
        // The spinner replaces the list only on the first page.
        if (a.items.isEmpty()) {
            a.emptyLayout.setVisibility(View.GONE);
            a.recyclerView.setVisibility(View.GONE);
            a.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEnd(String success, ArrayList<NotificationItem> list) {
        NotificationActivity a = activity;
        // Replies arriving after the screen starts closing are ignored, including its paging
        // state.
        if (a.isFinishing()) return;
        if ("1".equals(success)) {
            if (list.isEmpty()) {
                // isLoading is deliberately left true as well, so a scroll listener keyed on it
                // never asks for another page.
                a.isOver = true;
                a.isLoading = true;
                // Hides the adapter's footer spinner, if the adapter has created it.
                if (a.adapter != null && a.adapter.progressBar != null) {
                    a.adapter.progressBar.setVisibility(View.GONE);
                }
            } else {
                a.items.addAll(list);
                // The page counter advances only on a non-empty page, so the next request asks for
                // the following page. For example, page 1 with 10 items moves to page 2.
                a.page++;
                // The adapter is created on the first non-empty page; later pages share the same
                // items list and only need notifyDataSetChanged.
                if (a.adapter == null) {
                    a.adapter = new NotificationAdapter(a, a.items);
                    a.recyclerView.setAdapter(a.adapter);
                } else {
                    a.adapter.notifyDataSetChanged();
                }
                a.isLoading = false;
            }
        } else {
            a.emptyMessage = a.getString(R.string.err_server_not_connected);
            // After a failure, isLoading is cleared so a later scroll can try the same page again.
            a.isLoading = false;
        }
        // Runs on every path that gets here, so the empty view always matches the final items
        // list.
        a.updateEmptyView();
    }
}
