/*
 * Carries out one entry of a station's item menu for a HomeRadioAdapter row. The action code fixed
 * at construction picks the branch: 2 opens a rating dialog, 1 sends a favourite_post request, 0
 * opens a report dialog, and any other code starts a YouTube search for the station title. Each
 * branch reads the RadioItem at the stored position, and the menu dialog is dismissed after
 * whichever branch ran.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.online.malawi.radio1.R;

import com.adcolony.sdk.ReportDialog;

import okhttp3.MultipartBody;

import app.profile.ApiRequest;
import app.storage.AppStateHelper;
import model.RadioItem;
import api.ApiClient;
import utils.CommonUtils;
import dialog.ItemMenuDialog;

public final class HomeRadioClickListener implements View.OnClickListener {
    public final int action;
    public final HomeRadioAdapter adapter;
    public final int position;
    public final ItemMenuDialog dialog;

    public HomeRadioClickListener(HomeRadioAdapter adapter, int position, ItemMenuDialog dialog, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 2: {
                // adapter.context must be an Activity here, otherwise the cast throws
                // ClassCastException.
                Activity activity = (Activity) adapter.context;
                HomeRadioCallback callback = new HomeRadioCallback(adapter, position);
                // A new HomeRadioCallback bound to this position receives the rating results, and
                // the item's stored user rating and message are passed along with its id.
                androidx.appcompat.widget.RatingDialog ratingDialog = new androidx.appcompat.widget.RatingDialog(activity, callback);
                RadioItem item = (RadioItem) adapter.items.get(position);
                ratingDialog.show(item.id, item.userRating, item.userMessage);
                break;
            }
            case 1: {
                AppStateHelper session = adapter.session;
                boolean logged = session.isLoggedIn();
                ApiClient api = adapter.api;
                if (logged) {
                    if (api.isNetworkAvailable()) {
                        HomeRadioCallback callback = new HomeRadioCallback(adapter, position);
                        String id = ((RadioItem) adapter.items.get(position)).id;
                        String userId = session.getUid();
                        // The request carries the station id, the logged-in user's id and the kind
                        // "radio"; the other slots are empty strings or null.
                        MultipartBody body = adapter.api.getApiRequest("favourite_post", 0, id, "", "", "", userId,
                                "", "", "", "", "", "", "radio", null);
                        new ApiRequest(callback, body, 1).execute(null);
                    } else {
                        CommonUtils.showToast(adapter.context, R.string.err_internet_not_connected, adapter.context, 0);
                    }
                } else if (!session.isLoggedIn()) {
                    // Without a login no request is sent, and login is opened instead.
                    api.openLogin();
                }
                break;
            }
            case 0: {
                ReportDialog share = new ReportDialog((Activity) adapter.context);
                RadioItem item = (RadioItem) adapter.items.get(position);
                share.show(item.id, item.title);
                break;
            }
            default: {
                // Search the station name in the YouTube app
                Intent intent = new Intent(Intent.ACTION_SEARCH);
                intent.setPackage("com.google.android.youtube");
                intent.putExtra("query", ((RadioItem) adapter.items.get(position)).title);
                // NEW_TASK lets the start work from a non-Activity context. With no matching app,
                // startActivity throws ActivityNotFoundException, which nothing here catches.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
            }
        }
        dialog.dismiss();
    }
}
