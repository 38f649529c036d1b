/*
 * Fetches one inbox page with a caller-built request body. It parses the rows in the background
 * and passes them to the listener on the main thread, after onStart has run before the request.
 */
package asynctask;

import java.util.ArrayList;

import app.radio.ApiTask;
import app.radio.AppUtils;
import models.NotificationItem;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads one page of the user's notification inbox ("get_notification") and hands the rows to the
 * listener: onEnd("1", rows) when the reply parsed (an empty list past the last page), "0" otherwise.
 */
public final class LoadNotification extends ApiTask<Object, String> {

    /** Reply handler of the inbox request (loader.LoadListener 13 in NotificationActivity). */
    public interface Listener {
        void onStart();

        void onEnd(String success, ArrayList<NotificationItem> items);
    }

    public final Listener listener;
    public final RequestBody body;
    /**
     * Filled in the background and read in onPostExecute. If parsing fails part way, the rows
     * added so far are still passed on with "0".
     */
    public final ArrayList<NotificationItem> items = new ArrayList<>();

    public LoadNotification(Listener listener, RequestBody body) {
        super(0);
        this.listener = listener;
        this.body = body;
    }

    @Override
    public void onPreExecute() {
        listener.onStart();
    }

    @Override
    public String doInBackground(Object unused) {
        try {
            JSONArray rows = new JSONObject(AppUtils.executeRequest(body)).getJSONArray("LANTEVIK_APP");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // A status row (no "id") carries no notification.
                if (row.has("id")) {
                    items.add(new NotificationItem(row.getString("id"), row.optString("title"),
                            row.optString("note"), row.optString("date")));
                }
            }
            // An empty list with "1" means the page held no notification rows.
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(String result) {
        // Always called, with the same list object for both results.
        listener.onEnd(result, items);
    }
}
