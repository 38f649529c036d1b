/*
 * Click handler for the player screen whose action number picks the effect. Action 0 opens the
 * navigation drawer, 1 and 2 expand the sliding now-playing panel when it is collapsed, and any
 * other value stops playback while audio is still loading.
 */
package app.landalia.handler;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.radio.NamedFlag;

import lantevik.landalia.activity.NSoftsPlayerActivity;
import lantevik.landalia.activity.PlayerService;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int action;
    public final NSoftsPlayerActivity activity;

    public PlayerControlClickListener(NSoftsPlayerActivity activity,
                                      int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SlidingUpPanelLayout.PanelState expanded = SlidingUpPanelLayout.PanelState.EXPANDED;
        SlidingUpPanelLayout.PanelState collapsed = SlidingUpPanelLayout.PanelState.COLLAPSED;
        switch (action) {
            case 0 -> activity.drawerLayout.open();
            case 1 -> {
                // Only a collapsed panel is expanded; a panel in any other state is left as it is.
                if (activity.slidingLayout.getPanelState() == collapsed) {
                    activity.slidingLayout.setPanelState(expanded);
                }
            }
            case 2 -> {
                if (activity.slidingLayout.getPanelState() == collapsed) {
                    activity.slidingLayout.setPanelState(expanded);
                }
            }
            default -> {
                // Stopping needs both a running PlayerService and a visible loading layout;
                // otherwise the click does nothing.
                if (PlayerService.getInstance() != null && activity.musicLoadingLayout.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(activity, PlayerService.class);
                    intent.setAction("action.ACTION_STOP");
                    activity.startService(intent);
                    Toast.makeText(activity, "Stop Audio", Toast.LENGTH_SHORT).show();
                    // A sticky post is kept by EventBus, so subscribers that register later still
                    // receive this FALSE "buffer" flag.
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new NamedFlag(Boolean.FALSE, "buffer"));
                }
            }
        }
    }
}
