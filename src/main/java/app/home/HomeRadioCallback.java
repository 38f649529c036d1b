package app.home;

import android.util.Log;
import android.widget.Toast;

import app.online.malawi.radio1.R;

import callback.RatingListener;
import model.RadioItem;
import utils.CommonUtils;
import listener.SessionHandler;

/**
 * Writes server results into the item at a fixed position, then redraws only that row.
 */
public final class HomeRadioCallback implements SessionHandler, RatingListener {
    public final HomeRadioAdapter adapter;
    public final int position;

    public HomeRadioCallback(HomeRadioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onEnd(String success, String type, String msg) {
        // Only the string "1" counts as success. Any other value shows the no-internet toast and
        // leaves the item unchanged.
        if (success.equals("1")) {
            ((RadioItem) adapter.items.get(position)).isFavourite = msg.equals("Added to Favourite");
            adapter.notifyItemChanged(position);
            Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
        } else {
            CommonUtils.showToast(adapter.context, R.string.err_internet_not_connected, adapter.context, 0);
        }
    }

    @Override
    public void onRatingEnd(String response, String success, String msg, int rating_val, String rating_total_val, String rating_val_avg) {
        // The outer flag chooses between the server-error toast and the message toast. The inner
        // flag alone decides whether the row is updated.
        if (response.equals("1")) {
            if (success.equals("1")) {
                // voting is stored as text and goes up by one, e.g. "12" becomes "13". A
                // non-numeric value throws and is logged, and the redraw is skipped. rating keeps
                // its new value.
                try {
                    ((RadioItem) adapter.items.get(position)).averageRating = String.valueOf(rating_val);
                    ((RadioItem) adapter.items.get(position)).totalRate = String.valueOf(Integer.parseInt(((RadioItem) adapter.items.get(position)).totalRate) + 1);
                    ((RadioItem) adapter.items.get(position)).userRating = String.valueOf(rating_total_val);
                    ((RadioItem) adapter.items.get(position)).userMessage = String.valueOf(rating_val_avg);
                    adapter.notifyItemChanged(position);
                } catch (Exception e) {
                    Log.e("AdapterHomeRadio", "Error in Rating" , e);
                }
            }
            Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
        } else {
            CommonUtils.showToast(adapter.context, R.string.err_server_not_connected, adapter.context, 0);
        }
    }

    /**
     * This only stores the values and does not redraw. rating goes to ratingTotalVal and count
     * goes to ratingValAvg.
     */
    @Override
    public void onUserRatingLoaded(String rating, String count) {
        ((RadioItem) adapter.items.get(position)).userRating = String.valueOf(rating);
        ((RadioItem) adapter.items.get(position)).userMessage = count;
    }
}
