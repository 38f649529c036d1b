/*
 * Click handler for the profile screen; the mode fixed at construction picks one of seven actions.
 * Mode 0 closes the screen, and modes 1 and 2 open the edit and notification screens. Modes 3 and
 * 4 open the privacy policy and terms pages in WebActivity with web_url and page_title extras.
 * Mode 5 asks for confirmation before the account delete, and any other value logs out through
 * apiHelper.
 */
package app.landalia.handler;

import android.content.Intent;
import android.view.View;

import app.online.malawi.radio1.R;

import androidx.core.content.ContextCompat;
import app.radio.AppUtils;
import dialog.DialogUtils;
import lantevik.landalia.activity.NotificationActivity;
import lantevik.landalia.activity.ProfileActivity;
import lantevik.landalia.activity.ProfileEditActivity;
import lantevik.landalia.activity.WebActivity;

public final class ProfileClickListener implements View.OnClickListener {

    public final int mode;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> activity.finish();
            case 1 -> activity.startActivity(new Intent(activity, ProfileEditActivity.class));
            case 2 -> activity.startActivity(new Intent(activity, NotificationActivity.class));
            case 3 -> {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_url", AppUtils.webUrl("data.php?privacy_policy"));
                intent.putExtra("page_title", activity.getResources().getString(R.string.privacy_policy));
                // Privacy and terms pages open through ContextCompat with no options, unlike
                // the edit and notification screens.
                ContextCompat.startActivity(activity, intent, null);
            }
            case 4 -> {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_url", AppUtils.webUrl("data.php?terms"));
                intent.putExtra("page_title", activity.getResources().getString(R.string.terms_and_conditions));
                ContextCompat.startActivity(activity, intent, null);
            }
            // The delete request is sent only from the dialog's confirm callback.
            // AccountDeleteListener reads this same activity for its network check and uid.
            case 5 -> DialogUtils.showConfirmDialog(activity, new AccountDeleteListener(activity));
            // Any mode outside 0 to 5, negative values included, logs the user out.
            default -> activity.apiHelper.logout();
        }
    }
}
