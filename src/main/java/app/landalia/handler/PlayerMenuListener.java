/*
 * Handles the player's popup menu and permission replies. Each menu entry reads the station at the
 * view pager's current position from the shared AdConfig.playList, so the pager index and that
 * list must line up. An empty list shows a no-radio-selected toast instead of navigating. The
 * description entry opens a web page with the station id in its URL, the category entry opens the
 * category listing, and the drive mode entry opens its own screen.
 */
package app.landalia.handler;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import config.AdConfig;
import model.RadioItem;
import app.landalia.permission.PermissionCallback;

import java.util.ArrayList;

import lantevik.landalia.activity.DriveModeActivity;
import lantevik.landalia.activity.NSoftsPlayerActivity;
import lantevik.landalia.activity.RadioByActivity;
import lantevik.landalia.activity.WebActivity;

/**
 * Handles menu item clicks and permission results in NSoftsPlayerActivity.
 * Implements {@link PermissionCallback} for permission results
 * and {@link PopupMenu.OnMenuItemClickListener} for menu interactions.
 */
public final class PlayerMenuListener implements PermissionCallback, PopupMenu.OnMenuItemClickListener {

    public final NSoftsPlayerActivity activity;

    public PlayerMenuListener(NSoftsPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Callback for permission request results.
     * Displays a Toast message indicating whether the permission was granted or denied.
     *
     * @param granted Boolean indicating whether permission was granted.
     */
    @Override
    public void onPermissionResult(Object granted) {
        // Boolean.TRUE.equals treats null as denied, so only an explicit true shows the granted
        // text.
        Boolean isGranted = (Boolean) granted;
        Toast.makeText(activity,
                Boolean.TRUE.equals(isGranted)
                        ? "Permission granted"
                        : activity.getResources().getString(R.string.err_cannot_use_features), Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles actions for menu item clicks in NSoftsPlayerActivity.
     *
     * @param item The clicked MenuItem.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.popup_description) {
            ArrayList<RadioItem> itemList = AdConfig.playList;
            // Guards the get calls below, which would throw on an empty list.
            if (!itemList.isEmpty()) {
                String id = itemList.get(activity.songViewPager.getCurrentItem()).id;
                String name = itemList.get(activity.songViewPager.getCurrentItem()).title;
                Intent intent = new Intent(activity, WebActivity.class);
                // The id follows radio_id= at the end of the URL, so a station with id 42 ends it
                // with radio_id=42.
                intent.putExtra("web_url", AppUtils.webUrl("radio_description.php?radio_id=") + id);
                intent.putExtra("page_title", name);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, activity.getString(R.string.error_no_radio_selected), Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == R.id.popup_go_to_category) {
            ArrayList<RadioItem> itemList = AdConfig.playList;
            if (!itemList.isEmpty()) {
                Intent intent = new Intent(activity, RadioByActivity.class);
                intent.putExtra("type", activity.getString(R.string.categories));
                intent.putExtra("id", itemList.get(activity.songViewPager.getCurrentItem()).catId);
                intent.putExtra("name", itemList.get(activity.songViewPager.getCurrentItem()).catName);
                // Only the category intent adds FLAG_ACTIVITY_NEW_TASK; the other menu intents
                // start without it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, activity.getString(R.string.error_no_radio_selected), Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == R.id.popup_drive_mode) {
            // Drive mode passes no station to its screen and only requires the playlist to be
            // non-empty.
            if (!AdConfig.playList.isEmpty()) {
                activity.startActivity(new Intent(activity, DriveModeActivity.class));
            } else {
                Toast.makeText(activity, activity.getString(R.string.error_no_radio_selected), Toast.LENGTH_SHORT).show();
            }
        }
        // Returns true for every item, including unmatched ids, so each click is reported as
        // handled.
        return true;
    }
}
