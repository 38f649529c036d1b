package app.adapters2;

import android.util.Log;
import android.widget.Toast;

import app.online.malawi.radio1.R;

import callback.RatingListener;
import listener.SessionHandler;
import utils.CommonUtils;

/**
 * Server replies bound to one RadioListAdapter row. Position is fixed at construction, so the
 * reply updates whatever item sits at that index when it arrives.
 */
public final class RadioListCallback implements RatingListener, SessionHandler {

    public final RadioListAdapter adapter;
    public final int position;

    public RadioListCallback(RadioListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {}

    /**
     * Status "1" means success, and any other status shows the server-not-connected message. Only
     * rateStatus "1" updates the ratings of the row's item and redraws the row. Errors there are
     * logged, and the toast still shows.
     */
    @Override
    public void onRatingEnd(String status, String rateStatus, String msg, int averageRating, String userRating, String userMessage) {
        if (status.equals("1")) {
            if (rateStatus.equals("1")){
                try {
                    adapter.items.get(position).averageRating = String.valueOf(averageRating);
                    adapter.items.get(position).totalRate = String.valueOf(Integer.parseInt(adapter.items.get(position).totalRate) + 1);

                    adapter.items.get(position).userRating = String.valueOf(userRating);
                    adapter.items.get(position).userMessage = String.valueOf(userMessage);

                    adapter.notifyItemChanged(position);
                } catch (Exception e) {
                    Log.e("AdapterRadioList", "Error openBottomSheet", e);
                }
            }
            Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
        }else {
            CommonUtils.showToast(adapter.context, R.string.err_server_not_connected, adapter.context, 0);
        }
    }

    /**
     * Favourite is true only when msg equals "Added to Favourite" exactly. Any other success
     * message marks the item not favourite.
     */
    @Override
    public void onEnd(String status, String type, String msg) {
        if (status.equals("1")) {
            adapter.items.get(position).isFavourite = msg.equals("Added to Favourite");
            adapter.notifyItemChanged(position);
            Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
        }else {
            CommonUtils.showToast(adapter.context, R.string.err_internet_not_connected, adapter.context, 0);
        }
    }

    /**
     * The user rating fields change without notifyItemChanged, so the row shows them only on its next
     * bind.
     */
    @Override
    public void onUserRatingLoaded(String userRating, String userMessage) {
        adapter.items.get(position).userRating = String.valueOf(userRating);
        adapter.items.get(position).userMessage = userMessage;
    }
}
