/*
 * Click handler whose three constructor objects mean different things for each action. For action
 * 0 (submit on the now-playing screen dialog), owner is the settings activity, state the
 * one-element selected-page array and holder the dialog. For action 1 (options popup of a
 * recording row), owner is the RecorderAdapter, state the row's RecorderViewHolder and holder its
 * RecorderItem. For any other action (confirming the sleep timer), owner and state are the hour
 * and minute NumberPickers and holder is the PlayerMenuListener. Each cast fits only its own
 * action.
 */
package app.landalia.handler;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.nemosofts.theme.ThemeEngine;

import app.online.malawi.radio1.R;

import com.applovin.impl.RecordingMenuListener;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapters2.RecorderAdapter;
import app.adapters2.RecorderViewHolder;
import config.AdConfig;
import dialog.DialogUtils;
import model.RecorderItem;
import app.radio.AppUtils;
import screen.NowPlayingScreens;
import app.storage.AppStateHelper;
import app.landalia.callbacks.ActionRouter;

import lantevik.landalia.activity.NSoftsPlayerActivity;
import lantevik.landalia.activity.PlayerService;
import lantevik.landalia.activity.SettingNowPlayingActivity;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object state;
    public final Object holder;

    public SettingsDialogClickListener(int action,
                                       Object owner,
                                       Object state,
                                       Object holder) {
        this.action = action;
        this.owner = owner;
        this.state = state;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                SettingNowPlayingActivity activity = (SettingNowPlayingActivity) owner;
                // The selected page must be a valid index into NowPlayingScreens.getScreens(7), or
                // this throws.
                int screen = NowPlayingScreens.getScreens(7)[((int[]) state)[0]];
                AppStateHelper prefs = activity.prefs;
                // A zero entry from the screen table leaves the stored screen unchanged, and the
                // dialog is still dismissed.
                if (screen != 0) {
                    int screenId = NowPlayingScreens.ordinal(screen);
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.tertiary;
                    editor.putInt("playing_screen_id", screenId);
                    editor.apply();
                }
                ((Dialog) holder).dismiss();
                // The preference read back already holds any value just put, because apply()
                // updates memory at once.
                AdConfig.nowPlayingScreen = NowPlayingScreens.ordinal(activity.prefs.getPlayingScreen());
                AdConfig.settingsChanged = true;
            }
            case 1 -> {
                RecorderAdapter adapter = (RecorderAdapter) owner;
                RecorderViewHolder viewHolder = (RecorderViewHolder) state;
                ImageView anchor = viewHolder.optionsButton;
                // The position is read at click time, so it reflects any shifts in the list since
                // the row was bound.
                int position = viewHolder.getAbsoluteAdapterPosition();
                Context context = adapter.context;
                // The popup uses the dark or light style according to the theme engine's current
                // mode.
                int theme = Boolean.TRUE.equals(new ThemeEngine(context).getIsThemeMode())
                        ? R.style.PopupMenuDark
                        : R.style.PopupMenuLight;
                androidx.appcompat.view.ContextThemeWrapper themedContext = new androidx.appcompat.view.ContextThemeWrapper(context, theme);
                androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(themedContext, anchor, Gravity.NO_GRAVITY);
                popupMenu.inflate(R.menu.popup_song_off);
                // always show the menu item icons
                popupMenu.setForceShowIcon(true);
                ActionRouter router = (ActionRouter) adapter.helper;
                RecorderItem song = (RecorderItem) holder;
                popupMenu.setOnMenuItemClickListener(new RecordingMenuListener(position, adapter, router, song));
                // Show the popup unless it is already showing
                popupMenu.show();
            }
            default -> {
                String selectedHours = String.valueOf(((NumberPicker) owner).getValue());
                String selectedMinutes = String.valueOf(((NumberPicker) state).getValue());
                PlayerMenuListener playerMenu = (PlayerMenuListener) holder;
                NSoftsPlayerActivity playerActivity = playerMenu.activity;
                // The picker values form an "hours:minutes" string that is parsed back. For
                // example, 1 and 30 give 1 * 3600000 + 30 * 60000 = 5400000 ms, so the timer ends
                // 90 minutes from now. A string that does not match gives a duration of 0, so the
                // end time is the current moment.
                String time = selectedHours + ":" + selectedMinutes;
                Matcher matcher = Pattern.compile("(\\d+):(\\d+)").matcher(time);
                long duration;
                if (matcher.matches()) {
                    duration = Integer.parseInt(matcher.group(1)) * 3600000L
                            + Integer.parseInt(matcher.group(2)) * 60000;
                } else {
                    Log.d("TimerService", "Invalid time format.");
                    duration = 0L;
                }
                long endTime = System.currentTimeMillis() + duration;
                // A random id from 0 to 99 is stored with the end time.
                int timerId = AppUtils.random.nextInt(100);
                // The end time and id are saved before ACTION_START_TIMER is sent, and the
                // activity counts down to the same end time.
                playerActivity.appPrefs.saveSleepTimer(Boolean.TRUE, endTime, timerId);
                Intent intent = new Intent(playerActivity, PlayerService.class);
                intent.setAction("action.ACTION_START_TIMER");
                playerActivity.startService(intent);
                playerActivity.startTimerCountdown(endTime);
                DialogUtils.dialog.dismiss();
            }
        }
    }
}
