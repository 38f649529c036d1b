package app.profile;

import android.util.Log;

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
     * Field meanings depend on mode: modes 0–4 fill the list held in target and report to
     * listener, while mode 5 keeps its FormCallback in target and uses listener for a response
     * string.
     */
    public final int mode;
    public final Object target;
    public String status;
    public String message;
    public Object listener;
    public final RequestBody body;

    /**
     * Mode 5 form request. The defaults here are what onPostExecute passes on when the response
     * has no rows.
     */
    public ContentLoadTask(LauncherLoginCallback callback, MultipartBody body) {
        super(0);
        mode = 5;
        status = "";
        // Starts as "0" so that Integer.parseInt in onPostExecute gets a number when no row
        // carries rate_avg.
        message = "0";
        // Passed to the callback as the success value when the response has no rows.
        listener = "0";
        this.target = callback;
        this.body = body;
    }

    /**
     * Runs the request, parses rows, and returns "1" if the whole response parsed and "0" on any
     * exception. Items added before a failure stay in the list even when the result is "0".
     */
    @Override
    public final Object doInBackground(Object object) {
        switch (mode) {
            case 0: {
                String str = "0";
                try {
                    String executeRequest = AppUtils.executeRequest(body);
                    JSONArray jSONArray = new JSONObject(executeRequest).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        // A row with a "success" key is a status row and adds no item. If there
                        // are several status rows, the last one sets status and message.
                        if (!jSONObject.has("success")) {
                            String responseString3 = jSONObject.getString("cid");
                            String responseString4 = jSONObject.getString("category_name");
                            // Spaces in the image URL become %20, and an empty image becomes the
                            // string "null" instead of an empty string.
                            String responseString5 = jSONObject.getString("category_image").replace(" ", "%20");
                            String image = responseString5.isEmpty() ? "null" : responseString5;
                            CategoryItem item = new CategoryItem(responseString3, responseString4, image);
                            ((ArrayList<CategoryItem>) target).add(item);
                        } else {
                            status = jSONObject.getString("success");
                            message = jSONObject.getString("MSG");
                        }
                    }
                    // Reached only if every row parsed, so "1" also covers an empty array or one
                    // with only status rows.
                    str = "1";
                } catch (Exception e) {
                }
                return str;
            }
            case 1: {
                String str = "0";
                try {
                    String executeRequest = AppUtils.executeRequest(body);
                    JSONArray jSONArray = new JSONObject(executeRequest).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        if (!jSONObject.has("success")) {
                            String responseString3 = jSONObject.getString("cid");
                            String responseString4 = jSONObject.getString("countries_name");
                            String responseString5 = jSONObject.getString("countries_image").replace(" ", "%20");
                            String image = responseString5.isEmpty() ? "null" : responseString5;
                            CountryItem item = new CountryItem(responseString3, responseString4, image);
                            ((ArrayList<CountryItem>) target).add(item);
                        } else {
                            status = jSONObject.getString("success");
                            message = jSONObject.getString("MSG");
                        }
                    }
                    str = "1";
                } catch (Exception e) {
                }
                return str;
            }
            case 2: {
                // The request is sent before the try, so only JSON parsing and reading errors turn
                // the result into "0".
                String executeRequest = AppUtils.executeRequest(body);
                String str = "0";
                try {
                    JSONArray jSONArray = new JSONObject(executeRequest).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        if (!jSONObject.has("success")) {
                            String responseString3 = jSONObject.getString("id");
                            String responseString4 = jSONObject.getString("podcast_id");
                            String responseString5 = jSONObject.getString("episode_title");
                            String responseString7 = jSONObject.getString("episode_url");
                            String responseString8 = jSONObject.getString("podcast_name");
                            String responseString9 = jSONObject.getString("podcast_image").replace(" ", "%20");
                            String image = responseString9.isEmpty() ? "null" : responseString9;
                            RadioItem item = new RadioItem(
                                    responseString3,
                                    responseString4,
                                    responseString5,
                                    responseString7,
                                    image,
                                    "0",
                                    "0",
                                    "0",
                                    responseString8,
                                    Boolean.FALSE,
                                    Boolean.FALSE
                            );
                            ((ArrayList<RadioItem>) target).add(item);
                        } else {
                            status = jSONObject.getString("success");
                            message = jSONObject.getString("MSG");
                        }
                    }
                    str = "1";
                } catch (Exception e) {
                }
                return str;
            }
            case 3: {
                String str = "0";
                try {
                    String executeRequest = AppUtils.executeRequest(body);
                    JSONArray jSONArray = new JSONObject(executeRequest).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        if (!jSONObject.has("success")) {
                            String responseString3 = jSONObject.getString("pid");
                            String responseString4 = jSONObject.getString("podcast_name");
                            String responseString5 = jSONObject.getString("podcast_image").replace(" ", "%20");
                            String image = responseString5.isEmpty() ? "null" : responseString5;
                            DataEvent item = new DataEvent(responseString3, responseString4, image);
                            ((ArrayList<DataEvent>) target).add(item);
                        } else {
                            status = jSONObject.getString("success");
                            message = jSONObject.getString("MSG");
                        }
                    }
                    str = "1";
                } catch (Exception e) {
                }
                return str;
            }
            case 4: {
                String executeRequest = AppUtils.executeRequest(body);
                String str = "0";
                try {
                    JSONArray jSONArray = new JSONObject(executeRequest).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        if (!jSONObject.has("success")) {
                            String responseString3 = jSONObject.getString("id");
                            String responseString4 = jSONObject.getString("cat_id");
                            String responseString5 = jSONObject.getString("radio_title");
                            String responseString7 = jSONObject.getString("radio_url");
                            String responseString8 = jSONObject.getString("image").replace(" ", "%20");
                            String image = responseString8.isEmpty() ? "null" : responseString8;
                            String responseString9 = jSONObject.getString("averageRating");
                            String responseString10 = jSONObject.getString("totalRate");
                            String responseString11 = jSONObject.getString("category_name");
                            String responseString12 = jSONObject.getString("total_views");
                            // getBoolean throws on a missing or non-boolean value, and that fails
                            // the whole response with "0".
                            boolean isPremium = jSONObject.getBoolean("is_premium");
                            boolean isFavourite = jSONObject.getBoolean("is_favourite");
                            RadioItem item = new RadioItem(
                                    responseString3,
                                    responseString4,
                                    responseString5,
                                    responseString7,
                                    image,
                                    responseString9,
                                    responseString10,
                                    responseString12,
                                    responseString11,
                                    Boolean.valueOf(isPremium),
                                    Boolean.valueOf(isFavourite)
                            );
                            ((ArrayList<RadioItem>) target).add(item);
                        } else {
                            status = jSONObject.getString("success");
                            message = jSONObject.getString("MSG");
                        }
                    }
                    str = "1";
                } catch (Exception e) {
                }
                return str;
            }
            default: {
                String executeRequest = AppUtils.executeRequest(body);
                String str = "0";
                try {
                    JSONArray jSONArray = new JSONObject(executeRequest).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        // These are overwritten for every row, so the last row decides success,
                        // MSG and rate_avg. A row without "success" or "MSG" throws and gives "0".
                        listener = jSONObject.getString("success");
                        status = jSONObject.getString("MSG");
                        // rate_avg is optional. Without it, message keeps its earlier value.
                        if (jSONObject.has("rate_avg")) {
                            message = jSONObject.getString("rate_avg");
                        }
                    }
                    str = "1";
                } catch (Exception e) {
                }
                return str;
            }
        }
    }

    /**
     * Runs with the "1"/"0" result and hands status, message and the filled list to the callback
     * for the mode. Mode 2 updates the podcasts screen directly.
     */
    @Override
    public final void onPostExecute(Object object) {
        Object target2 = target;
        switch (mode) {
            case 0: {
                String result = (String) object;
                String str = status;
                String str2 = message;
                ArrayList<CategoryItem> arrayList = (ArrayList<CategoryItem>) target2;
                ((CategoryListCallback) listener).onEnd(result, str, str2, arrayList);
                break;
            }
            case 1: {
                String result = (String) object;
                String str = status;
                String str2 = message;
                ArrayList<CountryItem> arrayList = (ArrayList<CountryItem>) target2;
                ((CountryListCallback) listener).onEnd(result, str, str2, arrayList);
                break;
            }
            case 2: {
                String result = (String) object;
                String str = status;
                String str2 = message;
                ArrayList<RadioItem> arrayList = (ArrayList<RadioItem>) target2;
                // The router's target must be a PodcastsByActivity, or this cast throws.
                PodcastsByActivity c1 = (PodcastsByActivity) ((ActionRouter) listener).target;
                // A finishing activity gets no UI updates, and isLoaded is then left unchanged.
                if (!c1.isFinishing()) {
                    if (result.equals("1")) {
                        // "-1" marks an unauthorized request
                        if (!str.equals("-1")) {
                            // An empty page only shows the no-data message. It neither advances
                            // the page nor touches the adapter.
                            if (arrayList.isEmpty()) {
                                c1.isLoading = Boolean.TRUE;
                                c1.emptyMessage = c1.getString(R.string.err_no_data_found);
                                c1.updateEmptyView();
                            } else {
                                c1.items.addAll(arrayList);
                                // The shared podcast cache is replaced only on a refresh of the
                                // screen whose cacheKey matches. It is cleared first so it holds
                                // exactly the current items.
                                if (Boolean.TRUE.equals(c1.isRefreshing) && AdConfig.playlistTag.equals(c1.cacheKey)) {
                                    AdConfig.playList.clear();
                                    AdConfig.addToPlaylist(c1.items);
                                    try {
                                        String null_id = "";
                                        String null_name = "";
                                        // The sticky event has an empty id, an empty name and a
                                        // null image. It is posted after the cache is rebuilt.
                                        DataEvent event = new DataEvent(null_id, null_name, null);
                                        EventBus.getDefault().postSticky(event);
                                    } catch (Exception e) {
                                        Log.e("PodcastsByActivity", "Error posting sticky event", e);
                                    }
                                }
                                // The page advances only after a non-empty page was added.
                                c1.page++;
                                // Comparing against the constant keeps a null flag from throwing.
                                // Null and TRUE both take the notifyDataSetChanged path, which
                                // needs an existing adapter.
                                if (Boolean.FALSE.equals(c1.isRefreshing)) {
                                    c1.adapter = new EpisodeAdapter(c1, c1.items, new PodcastAdListener(c1));
                                    c1.recyclerView.setAdapter(c1.adapter);
                                    c1.recyclerView.scheduleLayoutAnimation();
                                    c1.updateEmptyView();
                                    // Native ads are requested only for the "post_native"
                                    // placement and once at least 10 items are listed.
                                    if (c1.helper.isAdEnabled(c1, "post_native") && c1.items.size() >= 10) {
                                        String str5 = AdConfig.adNetwork;
                                        switch (str5) {
                                            case "admob":
                                                new AdLoader.Builder(c1, AdConfig.admobNativeId)
                                                        .forNativeAd(new PodcastAdListener(c1))
                                                        .build()
                                                        .loadAds(new AdRequest.Builder().build(), 5);
                                                break;
                                            case "applovin":
                                            case "wortise":
                                                // These networks get no loader here. The adapter
                                                // flag alone turns their ads on.
                                                c1.adapter.adsEnabled = Boolean.TRUE;
                                                break;
                                            case "startapp": {
                                                StartAppNativeAd startAppNativeAd = new StartAppNativeAd(c1);
                                                startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(3).setAutoBitmapDownload(true).setPrimaryImageSize(2), new NativeAdDispatcher(c1, startAppNativeAd, 5));
                                                break;
                                            }
                                            default:
                                                break;
                                        }
                                    }
                                } else {
                                    c1.adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // The server's MSG text is shown as the alert body.
                            DialogUtils.showErrorDialog(c1, c1.getString(R.string.err_unauthorized_access), str2, new CompositeCallback(13));
                        }
                    } else {
                        // A "0" result, meaning a request or parse failure, shows the
                        // not-connected message.
                        c1.emptyMessage = c1.getString(R.string.err_server_not_connected);
                        c1.updateEmptyView();
                    }
                    // Cleared after every outcome, whether success, empty, unauthorized or failed,
                    // as long as the activity is not finishing.
                    c1.isLoaded = Boolean.FALSE;
                }
                break;
            }
            case 3: {
                String result = (String) object;
                String str = status;
                String str2 = message;
                ArrayList<DataEvent> arrayList = (ArrayList<DataEvent>) target2;
                ((PodcastListCallback) listener).onEnd(result, str, str2, arrayList);
                break;
            }
            case 4: {
                String result = (String) object;
                String str = status;
                String str2 = message;
                ArrayList<RadioItem> arrayList = (ArrayList<RadioItem>) target2;
                ((RadioListCallback) listener).onEnd(result, str, str2, arrayList);
                break;
            }
            default: {
                String result = String.valueOf((String) object);
                String success = (String) listener;
                String msg = status;
                // rate_avg must hold an integer string. Otherwise parseInt throws here, on the
                // main thread.
                int parseInt = Integer.parseInt(message);
                ((FormCallback) target2).onEnd(parseInt, result, success, msg);
                break;
            }
        }
    }

    /**
     * Tells each callback that loading has started. Mode 2 prepares the podcasts screen itself.
     */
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
            case 2: {
                PodcastsByActivity c1 = (PodcastsByActivity) ((ActionRouter) listener).target;
                // The spinner replaces the list only on a first load. Later pages keep the current
                // items visible.
                if (c1.items.isEmpty()) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    c1.emptyLayout.setVisibility(8);
                    c1.recyclerView.setVisibility(8);
                    c1.progressBar.setVisibility(0);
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
            default: {
                ((FormCallback) target).onStart();
                return;
            }
        }
    }


    /**
     * Constructors for modes 0–4 each create a new empty list for their item type. status "0" and
     * message "" are reported if the response has no status row.
     */
    public ContentLoadTask(CategoryListCallback callback, MultipartBody body) {
        super(0);
        mode = 0;
        target = new ArrayList<CategoryItem>();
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
