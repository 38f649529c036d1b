/*
 * Sends a purchase record to the server and passes the outcome on. subscribe checks connectivity,
 * reads the stored user id and starts an ApiRequest with this object as its SessionHandler, so the
 * request later calls onStart and then onEnd. Both callbacks are forwarded to the listener built
 * in the constructor, and onEnd is dropped once the activity is finishing.
 */
package billing;

import android.app.Activity;
import android.widget.Toast;

import api.ApiClient;
import app.online.malawi.radio1.R;
import app.profile.ApiRequest;
import app.storage.AppStateHelper;
import callbacks.SubscriptionListener;
import listener.SessionHandler;
import progress.LoadingDialog;

/**
 * Records a Play purchase with the server (subscription_post: user_id, id = plan id, type = Play
 * product id, p5 = purchase token) and hands the answer to e_2.onSubscriptionResult(error, power,
 * msg) with error "1" when the reply parsed and power = the server's success.
 */
public final class SubscriptionHelper implements SessionHandler {
    public final Activity activity;
    public final LoadingDialog loadingDialog;
    public final SubscriptionListener listener;

    public SubscriptionHelper(Activity activity) {
        this.activity = activity;
        this.loadingDialog = new LoadingDialog(activity);
        this.listener = new com.google.android.material.navigation.e_2(this, 8);
    }

    public void subscribe(String planId, String productId, String purchaseToken) {
        ApiClient api = new ApiClient(activity);
        // Without a connection nothing is sent and no callback fires; the user only sees a toast.
        if (!api.isNetworkAvailable()) {
            Toast.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        String uid = new AppStateHelper(activity, 26).getUid();
        new ApiRequest(this, api.getApiRequest("subscription_post", 0, planId, "", "", purchaseToken, uid,
                "", "", "", "", "", "", productId, null)).execute(null);
    }

    @Override
    public void onStart() {
        listener.onStart();
    }

    @Override
    public void onEnd(String result, String success, String message) {
        // The reply can arrive after the screen has started closing, so the result is not
        // delivered to a finishing activity.
        if (!activity.isFinishing()) listener.onSubscriptionResult(result, success, message);
    }
}
