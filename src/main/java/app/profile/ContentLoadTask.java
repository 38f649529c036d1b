/*
 * Runs one of six API requests and hands the parsed result to whoever asked for it. Each
 * constructor overload sets a fixed mode from its callback type; modes 0 to 4 also create the
 * empty list that rows are added to. onPreExecute tells the caller a load has started,
 * doInBackground sends the multipart body and walks the response's top-level array, and
 * onPostExecute passes a "1" or "0" result with the status fields to the caller. Mode 2 has no
 * callback interface and drives the episode screen itself: new rows, page counter, adapter and
 * native ads. The fields status, message and listener mean different things in mode 5 than in
 * modes 0 to 4.
 */
package app.profile;

import android.util.Log;
import android.view.View;

import app.callbacks2.CompositeCallback;
import app.adapters2.EpisodeAdapter;
import app.callbacks.CategoryListCallback;
import app.callbacks.CountryListCallback;
import app.callbacks.FormCallback;
import app.callbacks.PodcastListCallback;
import app.callbacks.RadioListCallback;
import config.AdConfig;
import dialog.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import items.CategoryItem;
import models.CountryItem;
import models.DataEvent;
import model.RadioItem;
import app.online.malawi.radio1.R;
import app.radio.ApiTask;
import app.radio.AppUtils;
import app.radio.ui.NativeAdDispatcher;
import app.landalia.callbacks.ActionRouter;
import app.landalia.handler.LauncherLoginCallback;
import app.landalia.handler.PodcastAdListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

import java.util.ArrayList;

import lantevik.landalia.activity.PodcastsByActivity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

// Sends a multipart API request and parses the response; the mode picks the item type and the callback.
public final class ContentLoadTask extends ApiTask {
    /**
     * Selects the branch in all three lifecycle methods: 0 categories, 1 countries, 2 episodes for
     * the podcast screen, 3 podcasts, 4 radios, and 5 (the default branch) the single-result form
     * request.
     */
    public final int mode;
    /**
     * In modes 0 to 4 this is the list that parsed rows go into and that is handed back. In mode 5
     * it is the caller's callback, which is cast to FormCallback.
     */
    public final Object target;
    /**
     * In modes 0 to 4 this holds the "success" value of a status row ("0" if there is none). In
     * mode 5 it holds the row's "MSG" text.
     */
    public String status;
    /**
     * In modes 0 to 4 this holds the "MSG" text of a status row. In mode 5 it holds "rate_avg" and
     * starts at "0", so Integer.parseInt still works when the response has no rating.
     */
    public String message;
    /**
     * In modes 0 to 4 this is the callback or router. In mode 5 it is reused as a String that
     * holds the row's "success" value.
     */
    public Object listener;
    public final RequestBody body;

    /**
     * Builds the form request used by the default branch (mode 5). The callback is kept in target
     * because listener is reused for a string result here.
     */
    public ContentLoadTask(LauncherLoginCallback callback, MultipartBody body) {
        super(0);
        mode = 5;
        status = "";
        message = "0";
        listener = "0";
        this.target = callback;
        this.body = body;
    }

    /**
     * Every branch starts with "0" and returns "1" only if the whole response parses. Rows are
     * appended to target as they are read, so a failure partway through can leave some rows in the
     * list while the result is still "0".
     */
    @Override
    public final Object doInBackground(Object object) {
        switch (mode) {
            case 0: {
                String result = "0";
                try {
                    String response = AppUtils.executeRequest(body);
                    // The response must be an object with the fixed top-level array key. If it is
                    // not, the exception jumps to the empty catch and "0" is returned.
                    JSONArray rows = new JSONObject(response).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        // A row that has a "success" key is a status row, not a data item. Its
                        // values go into status and message, and the loop goes on with the next
                        // row.
                        if (!row.has("success")) {
                            String id = row.getString("cid");
                            String name = row.getString("category_name");
                            // Spaces in the image URL are escaped so it can be loaded, e.g. "my
                            // logo.png" becomes "my%20logo.png".
                            String imageUrl = row.getString("category_image").replace(" ", "%20");
                            // An empty image value is stored as the literal string "null", not as
                            // a Java null.
                            String image = imageUrl.isEmpty() ? "null" : imageUrl;
                            CategoryItem item = new CategoryItem(id, name, image);
                            ((ArrayList<CategoryItem>) target).add(item);
                        } else {
                            status = row.getString("success");
                            message = row.getString("MSG");
                        }
                    }
                    // Reached only after every row has parsed. A missing key or a wrong type in
                    // any row throws and skips this.
                    result = "1";
                } catch (Exception e) {
                }
                return result;
            }
            case 1: {
                String result = "0";
                try {
                    String response = AppUtils.executeRequest(body);
                    JSONArray rows = new JSONObject(response).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        if (!row.has("success")) {
                            String id = row.getString("cid");
                            String name = row.getString("countries_name");
                            String imageUrl = row.getString("countries_image").replace(" ", "%20");
                            String image = imageUrl.isEmpty() ? "null" : imageUrl;
                            CountryItem item = new CountryItem(id, name, image);
                            ((ArrayList<CountryItem>) target).add(item);
                        } else {
                            status = row.getString("success");
                            message = row.getString("MSG");
                        }
                    }
                    result = "1";
                } catch (Exception e) {
                }
                return result;
            }
            case 2: {
                String response = AppUtils.executeRequest(body);
                String result = "0";
                try {
                    JSONArray rows = new JSONObject(response).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        if (!row.has("success")) {
                            String id = row.getString("id");
                            String podcastId = row.getString("podcast_id");
                            String title = row.getString("episode_title");
                            String url = row.getString("episode_url");
                            String podcastName = row.getString("podcast_name");
                            String imageUrl = row.getString("podcast_image").replace(" ", "%20");
                            String image = imageUrl.isEmpty() ? "null" : imageUrl;
                            // Episode rows have no rating, rate count or view data, so those
                            // fields get "0" and both flags are false. The podcast name goes in
                            // the slot that mode 4 fills with the category name.
                            RadioItem item = new RadioItem(
                                    id,
                                    podcastId,
                                    title,
                                    url,
                                    image,
                                    "0",
                                    "0",
                                    "0",
                                    podcastName,
                                    Boolean.FALSE,
                                    Boolean.FALSE
                            );
                            ((ArrayList<RadioItem>) target).add(item);
                        } else {
                            status = row.getString("success");
                            message = row.getString("MSG");
                        }
                    }
                    result = "1";
                } catch (Exception e) {
                }
                return result;
            }
            case 3: {
                String result = "0";
                try {
                    String response = AppUtils.executeRequest(body);
                    JSONArray rows = new JSONObject(response).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        if (!row.has("success")) {
                            // Podcast rows use "pid" as their identifier, not "cid" or "id".
                            String id = row.getString("pid");
                            String name = row.getString("podcast_name");
                            String imageUrl = row.getString("podcast_image").replace(" ", "%20");
                            String image = imageUrl.isEmpty() ? "null" : imageUrl;
                            DataEvent item = new DataEvent(id, name, image);
                            ((ArrayList<DataEvent>) target).add(item);
                        } else {
                            status = row.getString("success");
                            message = row.getString("MSG");
                        }
                    }
                    result = "1";
                } catch (Exception e) {
                }
                return result;
            }
            case 4: {
                String response = AppUtils.executeRequest(body);
                String result = "0";
                try {
                    JSONArray rows = new JSONObject(response).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        if (!row.has("success")) {
                            String id = row.getString("id");
                            String catId = row.getString("cat_id");
                            String title = row.getString("radio_title");
                            String url = row.getString("radio_url");
                            String imageUrl = row.getString("image").replace(" ", "%20");
                            String image = imageUrl.isEmpty() ? "null" : imageUrl;
                            String averageRating = row.getString("averageRating");
                            String totalRate = row.getString("totalRate");
                            String catName = row.getString("category_name");
                            String totalViews = row.getString("total_views");
                            // getBoolean accepts a JSON boolean or the strings "true"/"false"; any
                            // other value throws and the result stays "0".
                            boolean isPremium = row.getBoolean("is_premium");
                            boolean isFavourite = row.getBoolean("is_favourite");
                            RadioItem item = new RadioItem(
                                    id,
                                    catId,
                                    title,
                                    url,
                                    image,
                                    averageRating,
                                    totalRate,
                                    totalViews,
                                    catName,
                                    Boolean.valueOf(isPremium),
                                    Boolean.valueOf(isFavourite)
                            );
                            ((ArrayList<RadioItem>) target).add(item);
                        } else {
                            status = row.getString("success");
                            message = row.getString("MSG");
                        }
                    }
                    result = "1";
                } catch (Exception e) {
                }
                return result;
            }
            // Mode 5 treats every row as a status row, with no data items. If there are several
            // rows, the last one wins.
            default: {
                String response = AppUtils.executeRequest(body);
                String result = "0";
                try {
                    JSONArray rows = new JSONObject(response).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        listener = row.getString("success");
                        status = row.getString("MSG");
                        // "rate_avg" is optional. Without it, message keeps its constructor value
                        // "0".
                        if (row.has("rate_avg")) {
                            message = row.getString("rate_avg");
                        }
                    }
                    result = "1";
                } catch (Exception e) {
                }
                return result;
            }
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (mode) {
            case 0: {
                // The argument is the "1" or "0" string returned by doInBackground.
                String result = (String) object;
                ((CategoryListCallback) listener).onEnd(result, status, message, (ArrayList<CategoryItem>) target);
                break;
            }
            case 1: {
                String result = (String) object;
                ((CountryListCallback) listener).onEnd(result, status, message, (ArrayList<CountryItem>) target);
                break;
            }
            // Updates the podcast screen held by the ActionRouter directly, instead of calling a
            // list callback.
            case 2: {
                String result = (String) object;
                ArrayList<RadioItem> loaded = (ArrayList<RadioItem>) target;
                PodcastsByActivity activity = (PodcastsByActivity) ((ActionRouter) listener).target;
                // Skips all UI work if the screen is closing, so a late response does not touch a
                // finishing activity.
                if (!activity.isFinishing()) {
                    if (result.equals("1")) {
                        // "-1" marks an unauthorized request
                        if (!status.equals("-1")) {
                            // An empty page of results shows the no-data message and sets
                            // isLoading, without changing the adapter or the page counter.
                            if (loaded.isEmpty()) {
                                activity.isLoading = Boolean.TRUE;
                                activity.emptyMessage = activity.getString(R.string.err_no_data_found);
                                activity.updateEmptyView();
                            } else {
                                // New rows are appended to the screen's list, so pages add up
                                // rather than replace each other.
                                activity.items.addAll(loaded);
                                // Only on a refresh of the screen whose cacheKey matches the
                                // playlist tag is the shared playlist rebuilt from the full item
                                // list. A sticky event then tells subscribers about it.
                                if (Boolean.TRUE.equals(activity.isRefreshing) && AdConfig.playlistTag.equals(activity.cacheKey)) {
                                    AdConfig.playList.clear();
                                    AdConfig.addToPlaylist(activity.items);
                                    try {
                                        DataEvent event = new DataEvent("", "", null);
                                        EventBus.getDefault().postSticky(event);
                                    } catch (Exception e) {
                                        Log.e("PodcastsByActivity", "Error posting sticky event", e);
                                    }
                                }
                                // The page number only moves forward when rows came back, so an
                                // empty or failed load asks for the same page next time.
                                activity.page++;
                                // When not refreshing, a new adapter is built and attached.
                                // Otherwise the existing adapter is told the list changed.
                                if (Boolean.FALSE.equals(activity.isRefreshing)) {
                                    activity.adapter = new EpisodeAdapter(activity, activity.items, new PodcastAdListener(activity));
                                    activity.recyclerView.setAdapter(activity.adapter);
                                    activity.recyclerView.scheduleLayoutAnimation();
                                    activity.updateEmptyView();
                                    // Native ads are requested only when the post_native placement
                                    // is enabled and the list has at least 10 items, e.g. 12 items
                                    // qualifies and 9 does not.
                                    if (activity.helper.isAdEnabled(activity, "post_native") && activity.items.size() >= 10) {
                                        switch (AdConfig.adNetwork) {
                                            case "admob":
                                                new AdLoader.Builder(activity, AdConfig.admobNativeId)
                                                        .forNativeAd(new PodcastAdListener(activity))
                                                        .build()
                                                        .loadAds(new AdRequest.Builder().build(), 5);
                                                break;
                                            case "applovin":
                                            case "wortise":
                                                // These networks need no request here; the adapter
                                                // is only flagged to show ads.
                                                activity.adapter.adsEnabled = Boolean.TRUE;
                                                break;
                                            case "startapp": {
                                                StartAppNativeAd startAppNativeAd = new StartAppNativeAd(activity);
                                                // Requests 3 native ads with bitmaps downloaded
                                                // automatically, and passes the dispatcher the
                                                // screen, the ad object and 5.
                                                startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(3).setAutoBitmapDownload(true).setPrimaryImageSize(2), new NativeAdDispatcher(activity, startAppNativeAd, 5));
                                                break;
                                            }
                                            default:
                                                break;
                                        }
                                    }
                                } else {
                                    activity.adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A status of "-1" shows an error dialog whose body is the server's
                            // MSG text, and the list is left as it is.
                            DialogUtils.showErrorDialog(activity, activity.getString(R.string.err_unauthorized_access), message, new CompositeCallback(13));
                        }
                    } else {
                        // A "0" result means the request or parsing failed, so the
                        // server-connection message is shown.
                        activity.emptyMessage = activity.getString(R.string.err_server_not_connected);
                        activity.updateEmptyView();
                    }
                    // Reset for every response that reaches a screen that is not finishing,
                    // whatever the outcome.
                    activity.isLoaded = Boolean.FALSE;
                }
                break;
            }
            case 3: {
                String result = (String) object;
                ((PodcastListCallback) listener).onEnd(result, status, message, (ArrayList<DataEvent>) target);
                break;
            }
            case 4: {
                String result = (String) object;
                ((RadioListCallback) listener).onEnd(result, status, message, (ArrayList<RadioItem>) target);
                break;
            }
            default: {
                // String.valueOf turns a null result into "null" instead of passing null on.
                String result = String.valueOf((String) object);
                String success = (String) listener;
                String msg = status;
                // rate_avg must be an integer string. With no rate_avg the value is the default
                // "0", which gives 0.
                int rateAvg = Integer.parseInt(message);
                ((FormCallback) target).onEnd(rateAvg, result, success, msg);
                break;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0: {
                ((CategoryListCallback) listener).onStart();
                return;
            }
            case 1: {
                ((CountryListCallback) listener).onStart();
                return;
            }
            // The progress bar replaces the list and empty view only on the first load. Later
            // pages keep the current list visible.
            case 2: {
                PodcastsByActivity activity = (PodcastsByActivity) ((ActionRouter) listener).target;
                if (activity.items.isEmpty()) {
                    activity.emptyLayout.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.progressBar.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 3: {
                ((PodcastListCallback) listener).onStart();
                return;
            }
            case 4: {
                ((RadioListCallback) listener).onStart();
                return;
            }
            // Mode 5 calls onStart on the callback stored in target, because listener is not a
            // callback in this mode.
            default: {
                ((FormCallback) target).onStart();
                return;
            }
        }
    }


    public ContentLoadTask(CategoryListCallback callback, MultipartBody body) {
        super(0);
        mode = 0;
        // Each list-mode constructor creates a fresh list, so every task instance collects its own
        // rows.
        target = new ArrayList<CategoryItem>();
        // List modes start with status "0" and an empty message; a status row in the response
        // replaces both.
        status = "0";
        message = "";
        this.listener = callback;
        this.body = body;
    }

    public ContentLoadTask(CountryListCallback callback, MultipartBody body) {
        super(0);
        mode = 1;
        target = new ArrayList<CountryItem>();
        status = "0";
        message = "";
        this.listener = callback;
        this.body = body;
    }

    /**
     * The router's target must be a PodcastsByActivity, because the mode 2 branches cast it
     * without checking.
     */
    public ContentLoadTask(ActionRouter router, MultipartBody body) {
        super(0);
        mode = 2;
        target = new ArrayList<RadioItem>();
        status = "0";
        message = "";
        this.listener = router;
        this.body = body;
    }

    public ContentLoadTask(PodcastListCallback callback, MultipartBody body) {
        super(0);
        mode = 3;
        target = new ArrayList<DataEvent>();
        status = "0";
        message = "";
        this.listener = callback;
        this.body = body;
    }

    public ContentLoadTask(RadioListCallback callback, MultipartBody body) {
        super(0);
        mode = 4;
        target = new ArrayList<RadioItem>();
        status = "0";
        message = "";
        this.listener = callback;
        this.body = body;
    }
}
