/*
 * Updates one station row of a RadioListAdapter from the replies to favourite and rating requests,
 * the row being fixed at construction. A reply with success "1" changes the RadioItem at that
 * index, redraws that row and shows the server message. Any other reply shows a fixed error
 * string. Each call indexes adapter.items afresh, so the list must still have a RadioItem at that
 * position.
 */
package app.home;

import android.util.Log;
import android.widget.Toast;

import app.online.malawi.radio1.R;

import callback.RatingListener;
import model.RadioItem;
import utils.CommonUtils;
import listener.SessionHandler;

public final class TrendingCallback implements SessionHandler, RatingListener {
    public final RadioListAdapter adapter;
    public final int position;

    public TrendingCallback(RadioListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onEnd(String success, String type, String msg) {
        // success must be non-null and exactly "1" to succeed. isFavourite becomes true only for
        // the exact message "Added to Favourite", and every other success text clears it.
        if (success.equals("1")) {
            ((RadioItem) adapter.items.get(position)).isFavourite = msg.equals("Added to Favourite");
            adapter.notifyItemChanged(position);
            Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
        } else {
            // Favourite failures always show the no-internet string, whatever the cause.
            CommonUtils.showToast(adapter.context, R.string.err_internet_not_connected, adapter.context, 0);
        }
    }

    @Override
    public void onRatingEnd(String success, String rateStatus, String msg, int rating, String userRating, String userMessage) {
        if (success.equals("1")) {
            // A successful reply without rateStatus "1" leaves the item untouched but still shows
            // msg.
            if (rateStatus.equals("1")) {
                // totalRate is stored as text and goes up by one, e.g. "7" becomes "8". A non-numeric
                // value throws and is logged, and the redraw is skipped. averageRating keeps its new
                // value.
                try {
                    ((RadioItem) adapter.items.get(position)).averageRating = String.valueOf(rating);
                    ((RadioItem) adapter.items.get(position)).totalRate = String.valueOf(Integer.parseInt(((RadioItem) adapter.items.get(position)).totalRate) + 1);
                    ((RadioItem) adapter.items.get(position)).userRating = String.valueOf(userRating);
                    ((RadioItem) adapter.items.get(position)).userMessage = String.valueOf(userMessage);
                    adapter.notifyItemChanged(position);
                } catch (Exception e){
                    Log.e("AdapterHomeTrending", "Error in Rating" , e);
                }
            }
            Toast.makeText(adapter.context, msg, Toast.LENGTH_SHORT).show();
        } else {
            // Rating failures show the server-not-connected string instead.
            CommonUtils.showToast(adapter.context, R.string.err_server_not_connected, adapter.context, 0);
        }
    }

    /**
     * This only stores the values and does not redraw. rating goes to userRating and message
     * goes to userMessage.
     */
    @Override
    public void onUserRatingLoaded(String rating, String message) {
        ((RadioItem) adapter.items.get(position)).userRating = String.valueOf(rating);
        ((RadioItem) adapter.items.get(position)).userMessage = message;
    }
}
