/*
 * Click handler for the podcast list screen, with a mode fixed at construction. Mode 0 scrolls the
 * list to the top, mode 1 opens the podcast description page in WebActivity, and any other value
 * reloads through loadPodcasts.
 */
package app.landalia.handler;

import android.content.Intent;
import android.view.View;

import app.radio.AppUtils;
import lantevik.landalia.activity.PodcastsByActivity;
import lantevik.landalia.activity.WebActivity;

public final class PodcastClickListener implements View.OnClickListener {

    public final int mode;
    public final PodcastsByActivity activity;

    public PodcastClickListener(PodcastsByActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> activity.recyclerView.smoothScrollToPosition(0);
            case 1 -> {
                Intent intent = new Intent(activity, WebActivity.class);
                // podcastId is appended after webUrl builds the base, so it becomes the pod_id
                // query value; the page is titled with podcastName.
                intent.putExtra("web_url", AppUtils.webUrl("radio_description.php?pod_id=") + activity.podcastId);
                intent.putExtra("page_title", activity.podcastName);
                activity.startActivity(intent);
            }
            default -> activity.loadPodcasts();
        }
    }
}
