/*
 * Handles clicks on the now-playing settings screen. Action 0 closes the activity; any other
 * action opens a dialog whose pager shows the now-playing screen layouts. The pager starts on the
 * stored screen, and a PageSelectionListener records the page the user moves to. The submit button
 * passes that choice to SettingsDialogClickListener, while cancel only dismisses.
 */
package app.landalia.handler;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;

import app.online.malawi.radio1.R;

import app.adapters2.NowPlayingPagerAdapter;
import app.listeners.PageSelectionListener;
import screen.NowPlayingScreens;

import java.util.Objects;

import lantevik.landalia.activity.SettingNowPlayingActivity;

public final class SettingNowPlayingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingNowPlayingActivity activity;

    public SettingNowPlayingClickListener(SettingNowPlayingActivity activity,
                                          int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> activity.finish();
            default -> {
                // Holds the page currently selected in the pager
                int[] selected = new int[1];
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_now_playing_screen);
                ViewPager pager = dialog.findViewById(R.id.now_playing_screen_view_pager);
                pager.setAdapter(new NowPlayingPagerAdapter(activity));
                // The one-element array is shared by reference with this listener and the submit
                // handler, so submit reads the page recorded here.
                pager.addOnPageChangeListener(new PageSelectionListener(selected, 2));
                Resources resources = activity.getResources();
                // Converts a 32 dp margin to pixels; for example, density 2.0 gives 64 px between
                // pages.
                pager.setPageMargin((int) (32.0F * resources.getDisplayMetrics().density));
                pager.setCurrentItem(NowPlayingScreens.ordinal(activity.prefs.getPlayingScreen()));
                dialog.findViewById(R.id.tv_submit_btn).setOnClickListener(
                        new SettingsDialogClickListener(0, activity, selected, dialog));
                dialog.findViewById(R.id.tv_cancel_btn).setOnClickListener(
                        new DialogCancelClickListener(dialog, 0));
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                // The layout is set on the window after show(), giving a dialog that spans the
                // full width with its height fitting the content.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
