// Stand-in for the app's backend (api.php of backend.example/radio4/malawi): answers every API
// method from backend-data.json (catalogue, config, plans) and an in-memory store (users,
// favourites, ratings, reports, suggestions, subscriptions, uploads). Reply rows follow
// /work/shared/api.md section 2; the methods the code does not show follow /work/tasks/server_contract.md.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Two kinds of state live here: seeded lists parsed once in the constructor, which the handlers
 * only read, and maps and lists that the handlers change. Every request goes through handle, or
 * describe for the description page. Both are synchronized on this object, so all reads and writes
 * of the mutable state happen under one lock.
 */
final class BackendApi {
    /**
     * Holds exactly the method_name values that handle has a case for. Keep the two in step when
     * adding a method, because any other name falls to the "Unknown method" reply.
     */
    static final String[] METHODS = {"app_details", "app_verify", "get_home", "home_collections", "cat_list", "cou_list",
            "podcasts_list", "cat_radio", "cou_radio", "banner_radio", "get_favourite", "get_latest", "get_trending_radio",
            "get_podcasts_by", "get_search", "get_search_radio", "single_radio", "favourite_post", "user_login",
            "user_register", "forgot_pass", "user_profile", "edit_profile", "user_images_update", "account_delete",
            "get_notification", "remove_notification", "subscription_list", "subscription_post", "get_rating",
            "rating_post", "report_post", "suggestion_post"};
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    /** An uploaded file part (image_data). */
    record Upload(String fileName, byte[] bytes) {
    }

    /**
     * A mutable account record. Every string field starts non-null, so userRow never writes null.
     * An empty expires means the account has never subscribed.
     */
    static final class User {
        String id, name, email, phone = "", gender = "", password = "", type = "Normal", image = "", authId;
        String planId = "", expires = "";
    }

    /**
     * Replaces "{base}" throughout the seed data, and prefixes the default profile image and
     * upload URLs.
     */
    final String base;
    /**
     * Read from page_size. It sets the slice length in page() and the item cap of each get_home
     * section.
     */
    final int pageSize;
    private final JsonObject config;
    private final List<JsonObject> categories, countries, podcasts, episodes, radios, banners, home, notifications, plans;
    /**
     * Keyed by the decimal user id in insertion order, so byEmail finds the earliest registered
     * account first.
     */
    private final Map<String, User> users = new LinkedHashMap<>();
    /**
     * Maps a user id to radio ids in insertion order. get_favourite reverses this order to list
     * the newest favourite first.
     */
    private final Map<String, LinkedHashSet<String>> favourites = new HashMap<>();
    /** radio id -> user id -> {stars, message}. */
    private final Map<String, Map<String, String[]>> ratings = new HashMap<>();
    /**
     * Maps a user id to the notification ids hidden for that user. The notification list itself is
     * shared by all users and never shrinks.
     */
    private final Map<String, Set<String>> removedNotes = new HashMap<>();
    /**
     * Seeded with every radio's total_views and raised by single_radio, so each seeded radio
     * always has an entry for radioRow and trending() to read.
     */
    private final Map<String, Integer> views = new HashMap<>();
    /**
     * Holds viewed radio ids, most recent first and without duplicates. It is one list for all
     * users and is never trimmed.
     */
    private final LinkedList<String> recent = new LinkedList<>();
    /**
     * These lists are only appended to, and are left package-visible so other code in this package
     * can read what clients sent.
     */
    final List<JsonObject> reports = new ArrayList<>(), suggestions = new ArrayList<>(), subscriptions = new ArrayList<>();
    /**
     * Maps a stored file name to its bytes. The same name ends the URL that storeUpload returns.
     */
    final Map<String, byte[]> uploads = new HashMap<>();
    /**
     * Both counters start at 1, so seed users get ids "1", "2", ... in data order. Neither counter
     * ever goes down, so ids and upload names are never reused, even after account_delete.
     */
    private int nextUserId = 1, nextUpload = 1;

    /**
     * page_size and config must be present, and every radio needs id and total_views. A missing
     * list key simply yields an empty list.
     */
    BackendApi(String dataText, String base) {
        this.base = base;
        // The placeholder is replaced in the raw text before parsing, so "{base}" works inside any
        // string value, such as image URLs.
        JsonObject d = JsonParser.parseString(dataText.replace("{base}", base)).getAsJsonObject();
        pageSize = d.get("page_size").getAsInt();
        config = d.getAsJsonObject("config");
        categories = list(d, "categories");
        countries = list(d, "countries");
        podcasts = list(d, "podcasts");
        episodes = list(d, "episodes");
        radios = list(d, "radios");
        banners = list(d, "banners");
        home = list(d, "home");
        notifications = list(d, "notifications");
        plans = list(d, "plans");
        for (JsonObject r : radios) {
            views.put(s(r, "id"), r.get("total_views").getAsInt());
        }
        // Seed users always become "Normal" accounts with the default image and a fresh auth id,
        // because they go through newUser like registrations.
        for (JsonObject u : list(d, "users")) {
            newUser(s(u, "name"), s(u, "email"), s(u, "password"), s(u, "phone"), s(u, "gender"), "Normal", "");
        }
    }

    /**
     * A missing key gives an empty list. An array element that is not an object makes
     * getAsJsonObject throw.
     */
    private static List<JsonObject> list(JsonObject d, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (d.has(key)) {
            for (JsonElement e : d.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * A null object, a missing key and JSON null all give "". This lets callers pass a find()
     * result straight in, as describe does, without checking it for null.
     */
    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * success is sent as a string: "1" for success, "0" for a refusal, and "-1" from app_verify.
     */
    private static JsonObject status(String success, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("MSG", msg);
        return o;
    }

    /**
     * Every reply that is not a list is wrapped as a one-row array, so handle always returns a
     * JSON array.
     */
    private static JsonArray one(JsonObject row) {
        JsonArray a = new JsonArray();
        a.add(row);
        return a;
    }

    private static JsonArray rows(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** page 0 = everything; page n >= 1 = the n-th slice of pageSize rows (empty past the end). */
    private <T> List<T> page(List<T> all, int page) {
        // With pageSize 10 and 25 rows, page 3 gives from = 20 and rows 20 to 24 (5 rows). Page 4
        // gives from = min(25, 30) = 25, an empty list. The result is a subList view on all, not a
        // copy.
        if (page <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (page - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    /**
     * Callers pass q already lower-cased. An empty query matches every name, while a non-empty
     * query is matched as a substring of the lower-cased name.
     */
    private static boolean has(String name, String query) {
        return query.isEmpty() || name.toLowerCase(Locale.ROOT).contains(query);
    }

    /**
     * Keeps the matching items in their original order in a new list.
     */
    private static <T> List<T> filter(List<T> all, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : all) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /**
     * Compares the field as a string, so a numeric 5 in the data matches the id "5". Only the
     * first match is returned, and null when there is none.
     */
    private static JsonObject find(List<JsonObject> all, String key, String id) {
        for (JsonObject o : all) {
            if (s(o, key).equals(id)) {
                return o;
            }
        }
        return null;
    }

    // --- radio rows ---

    private int[] rating(JsonObject r) {
        // Starts from the seed totals (averageRating read as an int, times totalRate) and then
        // adds each stored rating. For example, seed 4 with 2 votes gives sum 8 and count 2; one
        // stored 1-star rating makes sum 9 and count 3, so the average is 3.
        int count = r.get("totalRate").getAsInt();
        int sum = r.get("averageRating").getAsInt() * count;
        for (String[] v : ratings.getOrDefault(s(r, "id"), Map.of()).values()) {
            sum += Integer.parseInt(v[0]);
            count++;
        }
        // Math.round rounds half up, so sum 7 over count 2 gives 3.5 and then 4. A radio with no
        // votes at all gives 0 instead of dividing by zero.
        return new int[]{count == 0 ? 0 : Math.round((float) sum / count), count};
    }

    /**
     * Numbers are sent as strings, while is_premium and is_favourite are JSON booleans. An unknown
     * or empty uid gives is_favourite false, and a missing category gives an empty category_name.
     */
    private JsonObject radioRow(JsonObject r, String uid) {
        String id = s(r, "id");
        JsonObject cat = find(categories, "cid", s(r, "cat_id"));
        int[] rate = rating(r);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("cat_id", s(r, "cat_id"));
        o.addProperty("country_id", s(r, "country_id"));
        o.addProperty("radio_title", s(r, "radio_title"));
        o.addProperty("radio_url", s(r, "radio_url"));
        o.addProperty("image", s(r, "image"));
        o.addProperty("averageRating", String.valueOf(rate[0]));
        o.addProperty("totalRate", String.valueOf(rate[1]));
        o.addProperty("category_name", cat == null ? "" : s(cat, "category_name"));
        o.addProperty("total_views", String.valueOf(views.get(id)));
        o.addProperty("is_premium", r.get("is_premium").getAsBoolean());
        o.addProperty("is_favourite", favourites.getOrDefault(uid, new LinkedHashSet<>()).contains(id));
        return o;
    }

    private List<JsonObject> radioRows(List<JsonObject> list, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list) {
            out.add(radioRow(r, uid));
        }
        return out;
    }

    /**
     * Unknown ids are skipped without error. Duplicates and the order of ids are kept.
     */
    private List<JsonObject> radiosById(Iterable<? extends JsonElement> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject r = find(radios, "id", id.getAsString());
            if (r != null) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * Newest first by numeric id, so every radio id must parse as an int or getAsInt throws.
     */
    private List<JsonObject> latest() {
        List<JsonObject> l = new ArrayList<>(radios);
        l.sort(Comparator.comparingInt((JsonObject r) -> r.get("id").getAsInt()).reversed());
        return l;
    }

    /**
     * Most viewed first, using current counts from views. List.sort is stable, so radios with
     * equal counts keep their data order.
     */
    private List<JsonObject> trending() {
        List<JsonObject> l = new ArrayList<>(radios);
        l.sort(Comparator.comparingInt((JsonObject r) -> views.get(s(r, "id"))).reversed());
        return l;
    }

    /**
     * Uses the shared viewed list once anything has been viewed. Before the first single_radio
     * call, it falls back to the section's own ids.
     */
    private List<JsonObject> recentRadios(JsonObject section) {
        JsonArray ids = new JsonArray();
        recent.forEach(ids::add);
        if (ids.isEmpty()) {
            ids = section.getAsJsonArray("ids");
        }
        return radiosById(ids);
    }

    private JsonObject episodeRow(JsonObject e) {
        // Deep copy, so the added podcast fields never change the stored episode. A missing
        // podcast gives empty name and image.
        JsonObject o = e.deepCopy();
        JsonObject p = find(podcasts, "pid", s(e, "podcast_id"));
        o.addProperty("podcast_name", p == null ? "" : s(p, "podcast_name"));
        o.addProperty("podcast_image", p == null ? "" : s(p, "podcast_image"));
        return o;
    }

    /**
     * Builds new objects holding only the listed keys and sharing their values with the source. A
     * key the source lacks is added as JSON null.
     */
    private static List<JsonObject> shapeRows(List<JsonObject> src, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : src) {
            JsonObject c = new JsonObject();
            for (String k : keys) {
                c.add(k, o.get(k));
            }
            out.add(c);
        }
        return out;
    }

    // --- home sections ---

    /** The full item list of a home section, as rows of the section's type. */
    private List<JsonObject> sectionItems(JsonObject sec, String uid) {
        // Any type not named below, for example a plain radio list, treats ids as radio ids. Only
        // recent, trending and latest ignore ids, and recent uses them only as a fallback.
        JsonArray ids = sec.getAsJsonArray("ids");
        List<JsonObject> out = new ArrayList<>();
        switch (s(sec, "type")) {
            case "slider":
                for (JsonElement id : ids) {
                    JsonObject b = find(banners, "bid", id.getAsString());
                    if (b != null) {
                        out.add(b);
                    }
                }
                // The slider case returns banners, not radios. home_collections maps a slider to
                // its banners' radios instead, through bannerRadioIds.
                return shapeRows(out, "bid", "banner_title", "banner_description", "banner_image");
            case "category":
            case "countries":
            case "podcasts": {
                boolean pod = s(sec, "type").equals("podcasts");
                // Podcasts are looked up by pid, and both categories and countries by cid.
                List<JsonObject> src = pod ? podcasts : s(sec, "type").equals("category") ? categories : countries;
                for (JsonElement id : ids) {
                    JsonObject o = find(src, pod ? "pid" : "cid", id.getAsString());
                    if (o != null) {
                        out.add(o);
                    }
                }
                // Category and country items are the stored seed objects themselves, not copies,
                // so callers must not modify them.
                return pod ? shapeRows(out, "pid", "podcast_name", "podcast_image") : out;
            }
            case "recent":
                return radioRows(recentRadios(sec), uid);
            case "trending":
                return radioRows(trending(), uid);
            case "latest":
                return radioRows(latest(), uid);
            default:
                return radioRows(radiosById(ids), uid);
        }
    }

    private static JsonObject section(String id, String title, String type, boolean detail, List<JsonObject> items) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("type", type);
        o.addProperty("show_detail", detail);
        o.add("items", rows(items));
        return o;
    }

    // --- users ---

    private User newUser(String name, String email, String password, String phone, String gender, String type, String image) {
        // The default image is base + "/images/user_" + id + ".png" when no image is given. authId
        // appends the top 48 bits of a random long in hex, which is at most 12 digits.
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.name = name;
        u.email = email;
        u.password = password;
        u.phone = phone;
        u.gender = gender;
        u.type = type;
        u.image = image.isEmpty() ? base + "/images/user_" + u.id + ".png" : image;
        u.authId = "auth-" + u.id + "-" + Long.toHexString(new java.util.Random().nextLong() >>> 16);
        users.put(u.id, u);
        return u;
    }

    private User byEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    /**
     * A null user gives every field empty and is_subscribed false, so the keys are the same on
     * refusals. The yyyy-MM-dd strings compare like dates, so an expiry equal to today still
     * counts as subscribed and the next day does not.
     */
    private JsonObject userRow(String success, String msg, User u) {
        JsonObject o = status(success, msg);
        o.addProperty("user_id", u == null ? "" : u.id);
        o.addProperty("user_name", u == null ? "" : u.name);
        o.addProperty("user_email", u == null ? "" : u.email);
        o.addProperty("user_phone", u == null ? "" : u.phone);
        o.addProperty("user_gender", u == null ? "" : u.gender);
        o.addProperty("profile_img", u == null ? "" : u.image);
        o.addProperty("auth_id", u == null ? "" : u.authId);
        o.addProperty("login_type", u == null ? "" : u.type);
        o.addProperty("is_subscribed", u != null && !u.expires.isEmpty() && u.expires.compareTo(LocalDate.now().toString()) >= 0);
        o.addProperty("subscription_plan", u == null ? "" : u.planId);
        o.addProperty("subscription_expires", u == null ? "" : u.expires);
        return o;
    }

    /**
     * "my photo!.png" becomes "my_photo_.png", then "1_my_photo_.png" with the counter prefix. The
     * prefix keeps two uploads with the same name from overwriting each other. A name that is
     * empty after cleaning becomes "image.jpg".
     */
    private String storeUpload(Upload file) {
        String name = file.fileName().replaceAll("[^A-Za-z0-9._-]", "_");
        name = (nextUpload++) + "_" + (name.isEmpty() ? "image.jpg" : name);
        uploads.put(name, file.bytes());
        return base + "/uploads/" + name;
    }

    /**
     * Any text that is not a number becomes 0. For page, this means 0, which returns all rows.
     */
    private static int toInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** {title, text} for radio_description.php (radio_id or pod_id), or null. */
    synchronized String[] describe(boolean podcast, String id) {
        // Reads ratings, so it shares handle's lock. A missing category or country leaves its name
        // empty, because s() accepts the null that find() returns.
        JsonObject o = find(podcast ? podcasts : radios, podcast ? "pid" : "id", id);
        if (o == null) {
            return null;
        }
        if (podcast) {
            return new String[]{s(o, "podcast_name"), s(o, "description")};
        }
        int[] rate = rating(o);
        return new String[]{s(o, "radio_title"), s(find(categories, "cid", s(o, "cat_id")), "category_name") + " station from "
                + s(find(countries, "cid", s(o, "country_id")), "countries_name") + ", rated " + rate[0] + "/5 by " + rate[1] + " listeners."};
    }

    // --- dispatch ---

    synchronized JsonArray handle(Map<String, String> p, Upload file) {
        // The reply is always an array: a list of rows for list methods, one status row for the
        // others. Missing parameters default to "" (page to 0).
        String method = p.getOrDefault("method_name", "");
        int page = toInt(p.getOrDefault("page", "0"));
        String id = p.getOrDefault("id", "");
        String catId = p.getOrDefault("cat_id", "");
        String uid = p.getOrDefault("user_id", "");
        // "%20" is turned into a space for queries that arrive still encoded. The text is then
        // trimmed and lower-cased to match has().
        String q = p.getOrDefault("search_text", "").replace("%20", " ").trim().toLowerCase(Locale.ROOT);
        // Only cat_list, cou_list and podcasts_list use this flag. The search methods filter by q
        // directly.
        boolean search = "search".equals(p.get("type"));
        // Null for an empty or unknown user_id. Each method decides whether that is a refusal or
        // only affects is_favourite.
        User user = users.get(uid);
        switch (method) {
            case "app_details": {
                JsonObject o = status("1", "");
                // Copies every config entry beside success and MSG. A config key of the same name
                // would replace those two.
                config.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
                return one(o);
            }
            case "app_verify":
                return one(status("-1", "This copy of the app is not verified: the local test backend refuses the licence check."));
            // Each section is capped at pageSize items. The full list is fetched through
            // home_collections with the section id.
            case "get_home": {
                JsonArray a = new JsonArray();
                for (JsonObject sec : home) {
                    List<JsonObject> items = sectionItems(sec, uid);
                    a.add(section(s(sec, "id"), s(sec, "title"), s(sec, "type"), sec.get("show_detail").getAsBoolean(),
                            items.subList(0, Math.min(items.size(), pageSize))));
                }
                return a;
            }
            // An empty query matches everything, so every non-empty group is returned. Groups with
            // no matches are left out entirely.
            case "get_search": {
                JsonArray a = new JsonArray();
                List<JsonObject> c = filter(categories, o -> has(s(o, "category_name"), q));
                List<JsonObject> n = filter(countries, o -> has(s(o, "countries_name"), q));
                List<JsonObject> pd = shapeRows(filter(podcasts, o -> has(s(o, "podcast_name"), q)), "pid", "podcast_name", "podcast_image");
                List<JsonObject> r = radioRows(filter(radios, o -> has(s(o, "radio_title"), q)), uid);
                Object[][] secs = {{"search_category", "Categories", "category", c}, {"search_countries", "Countries", "countries", n},
                        {"search_podcasts", "Podcasts", "podcasts", pd}, {"search_radio", "Radios", "radio", r}};
                for (Object[] sc : secs) {
                    @SuppressWarnings("unchecked") List<JsonObject> items = (List<JsonObject>) sc[3];
                    if (!items.isEmpty()) {
                        a.add(section((String) sc[0], (String) sc[1], (String) sc[2], false, items));
                    }
                }
                return a;
            }
            // An unknown section id gives an empty array. A slider returns its banners' radios,
            // without duplicates, instead of the banners.
            case "home_collections": {
                JsonObject sec = find(home, "id", id);
                if (sec == null) {
                    return new JsonArray();
                }
                List<JsonObject> items = s(sec, "type").equals("slider") ? radioRows(radiosById(bannerRadioIds(sec)), uid)
                        : sectionItems(sec, uid);
                return rows(page(items, page));
            }
            case "cat_list":
                return rows(page(search ? filter(categories, o -> has(s(o, "category_name"), q)) : categories, page));
            case "cou_list":
                return rows(page(search ? filter(countries, o -> has(s(o, "countries_name"), q)) : countries, page));
            case "podcasts_list":
                return rows(page(shapeRows(search ? filter(podcasts, o -> has(s(o, "podcast_name"), q)) : podcasts,
                        "pid", "podcast_name", "podcast_image"), page));
            // Both cat_radio and cou_radio read the id from the cat_id parameter. Here it is
            // matched against cat_id, and in cou_radio against country_id.
            case "cat_radio":
                return rows(radioRows(page(filter(radios, r -> s(r, "cat_id").equals(catId)), page), uid));
            case "cou_radio":
                return rows(radioRows(page(filter(radios, r -> s(r, "country_id").equals(catId)), page), uid));
            case "banner_radio": {
                JsonObject b = find(banners, "bid", id);
                // An unknown banner id gives an empty list.
                return rows(radioRows(page(b == null ? List.of() : radiosById(b.getAsJsonArray("radio_ids")), page), uid));
            }
            // Reversing insertion order lists the newest favourite first. A radio removed and
            // added again moves to the end of the set, so it comes first here.
            case "get_favourite": {
                List<String> ids = new ArrayList<>(favourites.getOrDefault(uid, new LinkedHashSet<>()));
                java.util.Collections.reverse(ids);
                JsonArray a = new JsonArray();
                ids.forEach(a::add);
                return rows(radioRows(page(radiosById(a), page), uid));
            }
            case "get_latest":
                return rows(radioRows(page(latest(), page), uid));
            case "get_trending_radio": {
                List<JsonObject> t = trending();
                // Page 0 here means the top 15, not every row as in the other list methods. Pages
                // 1 and up are sliced as usual.
                return rows(radioRows(page == 0 ? t.subList(0, Math.min(15, t.size())) : page(t, page), uid));
            }
            case "get_podcasts_by": {
                List<JsonObject> out = new ArrayList<>();
                // Returns episode rows of the podcast given in id, in data order, each with the
                // podcast name and image added.
                for (JsonObject e : filter(episodes, e -> s(e, "podcast_id").equals(id))) {
                    out.add(episodeRow(e));
                }
                return rows(page(out, page));
            }
            case "get_search_radio":
                // A radio matches if either its title or its category name contains q.
                return rows(radioRows(page(filter(radios, r -> has(s(r, "radio_title"), q)
                        || has(s(find(categories, "cid", s(r, "cat_id")), "category_name"), q)), page), uid));
            case "single_radio": {
                if (find(radios, "id", id) == null) {
                    return one(status("0", "Radio not found"));
                }
                // Counts the view and moves the radio to the front of the shared recent list. This
                // changes both the trending order and the recent section for every user.
                views.merge(id, 1, Integer::sum);
                recent.remove(id);
                recent.addFirst(id);
                return one(status("1", "View counted"));
            }
            case "favourite_post": {
                if (user == null) {
                    return one(status("0", "Please login first"));
                }
                if (find(radios, "id", id) == null) {
                    return one(status("0", "Radio not found"));
                }
                LinkedHashSet<String> fav = favourites.computeIfAbsent(uid, k -> new LinkedHashSet<>());
                // Toggles the favourite: an id already present is removed, otherwise it is added.
                return one(status("1", fav.remove(id) ? "Removed from Favourite" : fav.add(id) ? "Added to Favourite" : ""));
            }
            case "user_login": {
                String email = p.getOrDefault("email", "").trim();
                if (!EMAIL.matcher(email).matches()) {
                    return one(userRow("0", "Invalid email format", null));
                }
                User u = byEmail(email);
                if (u == null) {
                    return one(userRow("0", "Email address not found", null));
                }
                // The != acts as exclusive or. A Google login for a Normal account, or an email
                // login for a Google account, is refused before any password check.
                if ("Google".equals(p.get("type")) != "Google".equals(u.type)) {
                    return one(userRow("0", "Google".equals(u.type) ? "This account signs in with Google"
                            : "This account signs in with email and password", null));
                }
                // Google accounts skip the password check.
                if (!"Google".equals(u.type) && !u.password.equals(p.getOrDefault("password", ""))) {
                    return one(userRow("0", "Incorrect password", null));
                }
                return one(userRow("1", "Login successful", u));
            }
            case "user_register":
                return register(p, file);
            case "forgot_pass": {
                // Only checks the format of the address and whether an account has it.
                String email = p.getOrDefault("email", "").trim();
                if (!EMAIL.matcher(email).matches()) {
                    return one(status("0", "Invalid email format"));
                }
                return one(byEmail(email) == null ? status("0", "Email address not found")
                        : status("1", "Password reset instructions have been sent to " + email));
            }
            case "user_profile":
                return one(user == null ? userRow("0", "User not found", null) : userRow("1", "Profile loaded", user));
            case "edit_profile":
                return editProfile(p, user);
            case "user_images_update": {
                if (user == null) {
                    return one(status("0", "User not found"));
                }
                // Needs a non-empty upload. The previous image bytes stay in uploads.
                if (file == null || file.bytes().length == 0) {
                    return one(status("0", "No image received"));
                }
                user.image = storeUpload(file);
                JsonObject o = status("1", "Profile image updated");
                o.addProperty("profile_img", user.image);
                return one(o);
            }
            case "account_delete": {
                // Removes the user's favourites, hidden notifications and ratings. Reports,
                // suggestions and subscription records keep the old user_id.
                if (users.remove(uid) == null) {
                    return one(status("0", "User not found"));
                }
                favourites.remove(uid);
                removedNotes.remove(uid);
                ratings.values().forEach(m -> m.remove(uid));
                return one(status("1", "Your account has been deleted"));
            }
            case "get_notification": {
                Set<String> removed = removedNotes.getOrDefault(uid, Set.of());
                // An unknown user_id has nothing hidden, so it sees every notification.
                return rows(page(filter(notifications, n -> !removed.contains(s(n, "id"))), page));
            }
            case "remove_notification": {
                if (find(notifications, "id", id) == null) {
                    return one(status("0", "Notification not found"));
                }
                // The hide is recorded under whatever user_id arrives.
                removedNotes.computeIfAbsent(uid, k -> new HashSet<>()).add(id);
                return one(status("1", "Notification removed"));
            }
            case "subscription_list":
                // Plans are sent whole, with no paging and no per-user fields.
                return rows(plans);
            case "subscription_post":
                return subscribe(p, user);
            case "get_rating":
            case "rating_post":
                return rate(method, p, user);
            case "report_post": {
                if (find(radios, "id", id) == null) {
                    return one(status("0", "Radio not found"));
                }
                // The description comes in search_text and the reason in p5.
                String text = p.getOrDefault("search_text", "").trim();
                if (text.isEmpty()) {
                    return one(status("0", "Please describe the problem"));
                }
                JsonObject rep = new JsonObject();
                rep.addProperty("radio_id", id);
                rep.addProperty("user_id", uid);
                rep.addProperty("reason", p.getOrDefault("p5", ""));
                rep.addProperty("message", text);
                reports.add(rep);
                return one(status("1", "Thank you, your report has been sent"));
            }
            case "suggestion_post": {
                // The title comes in p5 and the description in search_text. The image is optional.
                String title = p.getOrDefault("p5", "").trim(), text = p.getOrDefault("search_text", "").trim();
                if (title.isEmpty() || text.isEmpty()) {
                    return one(status("0", "Please enter a title and a description"));
                }
                JsonObject sg = new JsonObject();
                sg.addProperty("user_id", uid);
                sg.addProperty("title", title);
                sg.addProperty("description", text);
                sg.addProperty("image", file == null || file.bytes().length == 0 ? "" : storeUpload(file));
                suggestions.add(sg);
                return one(status("1", "Thank you, your suggestion has been sent"));
            }
            default:
                return one(status("0", "Unknown method: " + method));
        }
    }

    /**
     * Collects the radio_ids of the section's banners in order. Each id is kept at its first
     * occurrence, judged by JsonElement equality.
     */
    private JsonArray bannerRadioIds(JsonObject sliderSection) {
        JsonArray ids = new JsonArray();
        for (JsonElement bid : sliderSection.getAsJsonArray("ids")) {
            JsonObject b = find(banners, "bid", bid.getAsString());
            if (b != null) {
                for (JsonElement r : b.getAsJsonArray("radio_ids")) {
                    if (!ids.contains(r)) {
                        ids.add(r);
                    }
                }
            }
        }
        return ids;
    }

    /**
     * With type Google, an unknown email creates a Google account and a known email logs in
     * whatever the account's type. With any other type, name and password are required, and a
     * known email is refused.
     */
    private JsonArray register(Map<String, String> p, Upload file) {
        String name = p.getOrDefault("name", "").trim(), email = p.getOrDefault("email", "").trim();
        String image = p.getOrDefault("image", "").trim();
        if (!EMAIL.matcher(email).matches()) {
            return one(userRow("0", "Invalid email format", null));
        }
        User u = byEmail(email);
        if ("Google".equals(p.get("type"))) {
            if (u == null) {
                u = newUser(name.isEmpty() ? email.substring(0, email.indexOf('@')) : name, email, "", "", "", "Google", image);
                return one(userRow("1", "Registration successful", u));
            }
            return one(userRow("1", "Login successful", u));
        }
        String password = p.getOrDefault("password", "");
        if (name.isEmpty() || password.isEmpty()) {
            return one(userRow("0", "Name, email and password are required", null));
        }
        if (u != null) {
            return one(userRow("0", "Email already exists", null));
        }
        // The image parameter is used only by Google sign-up. Here the picture can come only from
        // an uploaded file.
        u = newUser(name, email, password, p.getOrDefault("phone", "").trim(), p.getOrDefault("gender", "").trim(), "Normal", "");
        if (file != null && file.bytes().length > 0) {
            u.image = storeUpload(file);
        }
        return one(userRow("1", "Registration successful, please sign in", u));
    }

    /**
     * Name and email change only when sent non-empty. Phone changes whenever the key is present,
     * even to empty. Password is stored untrimmed.
     */
    private JsonArray editProfile(Map<String, String> p, User user) {
        if (user == null) {
            return one(status("0", "User not found"));
        }
        String name = p.getOrDefault("name", "").trim(), email = p.getOrDefault("email", "").trim();
        if (!email.isEmpty()) {
            if (!EMAIL.matcher(email).matches()) {
                return one(status("0", "Invalid email format"));
            }
            User other = byEmail(email);
            // The same user may send their own address again, in any letter case, without being
            // refused.
            if (other != null && other != user) {
                return one(status("0", "Email address already used"));
            }
            user.email = email;
        }
        if (!name.isEmpty()) {
            user.name = name;
        }
        if (p.containsKey("phone")) {
            user.phone = p.get("phone").trim();
        }
        if (!p.getOrDefault("password", "").isEmpty()) {
            user.password = p.get("password");
        }
        return one(status("1", "Profile updated"));
    }

    private JsonArray subscribe(Map<String, String> p, User user) {
        if (user == null) {
            return one(status("0", "Please login first"));
        }
        // Finds the plan by id, or else by product_id sent in type. A purchase token in p5 is also
        // required.
        JsonObject plan = find(plans, "id", p.getOrDefault("id", ""));
        if (plan == null) {
            plan = find(plans, "product_id", p.getOrDefault("type", ""));
        }
        if (plan == null) {
            return one(status("0", "Unknown plan"));
        }
        String token = p.getOrDefault("p5", "").trim();
        if (token.isEmpty()) {
            return one(status("0", "Purchase token missing"));
        }
        user.planId = s(plan, "id");
        // Days count from today, so a plan with 30 days expires today plus 30. Subscribing again
        // replaces the plan and restarts the period instead of extending it.
        user.expires = LocalDate.now().plusDays(plan.get("days").getAsInt()).toString();
        JsonObject rec = new JsonObject();
        rec.addProperty("user_id", user.id);
        rec.addProperty("plan_id", user.planId);
        rec.addProperty("product_id", s(plan, "product_id"));
        rec.addProperty("purchase_token", token);
        rec.addProperty("expires", user.expires);
        subscriptions.add(rec);
        JsonObject o = status("1", "Subscription activated");
        o.addProperty("plan_id", user.planId);
        o.addProperty("product_id", s(plan, "product_id"));
        o.addProperty("expires", user.expires);
        return one(o);
    }

    /**
     * get_rating and rating_post share one reply shape. Even a refused rating_post carries the
     * current average, the total and the caller's own rating.
     */
    private JsonArray rate(String method, Map<String, String> p, User user) {
        String id = p.getOrDefault("id", "");
        JsonObject radio = find(radios, "id", id);
        if (radio == null) {
            return one(status("0", "Radio not found"));
        }
        // Creates an empty map for the radio on first use, even on a get_rating call.
        Map<String, String[]> map = ratings.computeIfAbsent(id, k -> new LinkedHashMap<>());
        JsonObject o;
        if (method.equals("rating_post")) {
            // Stars come from p5. Text that is not a number becomes 0 and is refused by the 1 to 5
            // range check.
            int stars = toInt(p.getOrDefault("p5", ""));
            if (user == null) {
                o = status("0", "Please login first");
            } else if (stars < 1 || stars > 5) {
                o = status("0", "Please choose 1 to 5 stars");
            } else {
                map.put(user.id, new String[]{String.valueOf(stars), p.getOrDefault("search_text", "").trim()});
                o = status("1", "Thank you for your rating");
            }
        } else {
            o = status("1", "");
        }
        // Read after any update, so a successful rating_post already reports the new stars and
        // message, and the average includes them.
        String[] own = user == null ? null : map.get(user.id);
        int[] rate = rating(radio);
        o.addProperty("rate_avg", String.valueOf(rate[0]));
        o.addProperty("total", String.valueOf(rate[1]));
        o.addProperty("user_rate", own == null ? "0" : own[0]);
        o.addProperty("user_message", own == null ? "" : own[1]);
        return one(o);
    }
}
