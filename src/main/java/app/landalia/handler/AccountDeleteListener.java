/*
 * Confirmation callback. Once confirmed, it sends an account_delete request for the current uid,
 * with the result routed through ActionRouter code 16, but only when a network is available.
 * Offline, it shows the not-connected message instead.
 */
package app.landalia.handler;

import app.online.malawi.radio1.R;

import confirm.ConfirmListener;
import message.MessageUtils;
import lantevik.landalia.activity.ProfileActivity;
import app.profile.ApiRequest;
import app.landalia.callbacks.ActionRouter;

public final class AccountDeleteListener implements ConfirmListener {

    public final ProfileActivity activity;

    public AccountDeleteListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (activity.apiHelper.isNetworkAvailable()) {
            // Only the action name and uid carry values; every other request field is an empty
            // string or null.
            new ApiRequest(new ActionRouter(activity, 16), activity.apiHelper.getApiRequest("account_delete", 0, "", "", "", "", activity.appState.getUid(), "", "", "", "", "", "", "", null), 1).execute(null);
        } else {
            MessageUtils.showMessage(activity, activity.getString(R.string.err_internet_not_connected));
        }
    }
}
