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
            String status = "1";
            JSONArray rows = new JSONObject(AppUtils.executeRequest(requestBody)).getJSONArray("LANTEVIK_APP");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (row.has("success")) {
                    status = row.getString("success");
                    message = row.getString("MSG");
                    continue;
                }
                HomeSection section = new HomeSection(row.getString("id"), row.optBoolean("show_detail", true),
                        row.getString("title"), row.getString("type"));
                JSONArray list = row.getJSONArray("items");
                for (int j = 0; j < list.length(); j++) {
                    addItem(section, list.getJSONObject(j));
                }
                items.add(section);
            }
            return status;
        } catch (Exception e) {
            return "0";
        }
    }

    private static String image(JSONObject o, String key) throws Exception {
        String s = o.getString(key).replace(" ", "%20");
        return s.isEmpty() ? "null" : s;
    }

    private static void addItem(HomeSection section, JSONObject o) throws Exception {
        switch (section.type) {
            case "slider":
                section.sliders.add(new Banner(o.getString("bid"), o.getString("banner_title"),
                        o.getString("banner_description"), image(o, "banner_image")));
                break;
            case "category":
                section.categories.add(new CategoryItem(o.getString("cid"), o.getString("category_name"), image(o, "category_image")));
                break;
            case "countries":
                section.countries.add(new CountryItem(o.getString("cid"), o.getString("countries_name"), image(o, "countries_image")));
                break;
            case "podcasts":
                section.podcasts.add(new DataEvent(o.getString("pid"), o.getString("podcast_name"), image(o, "podcast_image")));
                break;
            default: {
                RadioItem radio = new RadioItem(o.getString("id"), o.getString("cat_id"), o.getString("radio_title"),
                        o.getString("radio_url"), image(o, "image"), o.getString("averageRating"),
                        o.getString("totalRate"), o.getString("total_views"), o.getString("category_name"),
                        o.getBoolean("is_premium"), o.getBoolean("is_favourite"));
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
