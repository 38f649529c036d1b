/*
 * Turns a LANTEVIK_APP reply into HomeSection objects and hands them to the ViewHandler with the
 * status and message. Each row's items are added to the section list that matches its type.
 * listener and requestBody are public fields, not constructor arguments, so both must be set
 * before execute. onPreExecute uses listener, and doInBackground posts requestBody.
 */
package app.profile;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.bridge.ViewHandler;
import app.radio.ApiTask;
import app.radio.AppUtils;
import items.CategoryItem;
import model.RadioItem;
import models.Banner;
import models.CountryItem;
import models.DataEvent;
import models.HomeSection;
import okhttp3.RequestBody;

/**
 * Loads a list of sections (home feed "get_home", global search "get_search"). Each reply row is
 * a section {"id","title","type","show_detail"(bool, optional),"items":[...]} whose items have
 * the row shape of the matching list call (slider rows: "bid","banner_title",
 * "banner_description","banner_image"); a row with "success" is a status row with "MSG".
 */
public final class RequestTask extends ApiTask<Object, String> {
    /**
     * Sections are appended in reply order and never cleared, so running the same instance again
     * adds to the earlier sections.
     */
    public ArrayList items = new ArrayList();
    public String message = "";
    public ViewHandler listener;
    public RequestBody requestBody;

    /** mode 0 = home feed, 1 = search; both replies have the same shape. */
    public RequestTask(int mode) {
        super(0);
    }

    @Override
    public void onPreExecute() {
        listener.showLoading();
    }

    @Override
    public String doInBackground(Object unused) {
        try {
            // The status starts at "1" and only a status row changes it; when there are several,
            // the last one wins.
            String status = "1";
            JSONArray rows = new JSONObject(AppUtils.executeRequest(requestBody)).getJSONArray("LANTEVIK_APP");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (row.has("success")) {
                    status = row.getString("success");
                    // A status row must carry MSG, or getString throws and the whole task returns
                    // "0". The continue keeps status rows out of the section list.
                    message = row.getString("MSG");
                    continue;
                }
                // show_detail defaults to true when it is absent.
                HomeSection section = new HomeSection(row.getString("id"), row.optBoolean("show_detail", true),
                        row.getString("title"), row.getString("type"));
                JSONArray list = row.getJSONArray("items");
                for (int j = 0; j < list.length(); j++) {
                    // A missing required key in any item throws and fails the whole reply, not
                    // just that item.
                    addItem(section, list.getJSONObject(j));
                }
                items.add(section);
            }
            return status;
        } catch (Exception e) {
            // On failure, sections parsed before the error stay in items and are still delivered,
            // with status "0".
            return "0";
        }
    }

    private static String image(JSONObject row, String key) throws Exception {
        // Spaces become %20, and an empty value becomes the text "null". For example, "a b.png"
        // gives "a%20b.png".
        String url = row.getString(key).replace(" ", "%20");
        return url.isEmpty() ? "null" : url;
    }

    private static void addItem(HomeSection section, JSONObject row) throws Exception {
        // Types other than slider, category, countries and podcasts are read as radio rows. Of
        // these, recent and trending go to their own lists, and every other type goes to radios.
        switch (section.type) {
            case "slider":
                section.sliders.add(new Banner(row.getString("bid"), row.getString("banner_title"),
                        row.getString("banner_description"), image(row, "banner_image")));
                break;
            case "category":
                section.categories.add(new CategoryItem(row.getString("cid"), row.getString("category_name"), image(row, "category_image")));
                break;
            case "countries":
                section.countries.add(new CountryItem(row.getString("cid"), row.getString("countries_name"), image(row, "countries_image")));
                break;
            case "podcasts":
                section.podcasts.add(new DataEvent(row.getString("pid"), row.getString("podcast_name"), image(row, "podcast_image")));
                break;
            default: {
                // getBoolean accepts only a JSON boolean or the strings "true" and "false";
                // anything else throws and fails the reply.
                RadioItem radio = new RadioItem(row.getString("id"), row.getString("cat_id"), row.getString("radio_title"),
                        row.getString("radio_url"), image(row, "image"), row.getString("averageRating"),
                        row.getString("totalRate"), row.getString("total_views"), row.getString("category_name"),
                        row.getBoolean("is_premium"), row.getBoolean("is_favourite"));
                if (section.type.equals("recent")) {
                    section.recents.add(radio);
                } else if (section.type.equals("trending")) {
                    section.trendingRadios.add(radio);
                } else {
                    section.radios.add(radio);
                }
                break;
            }
        }
    }

    @Override
    public void onPostExecute(String status) {
        listener.onListLoaded(status, message, items);
    }
}
