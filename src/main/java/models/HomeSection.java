/*
 * Holds one feed section. Its identity is fixed at construction, and its final lists start empty
 * and are filled afterwards by the parser.
 */
package models;

import java.util.ArrayList;

import items.CategoryItem;
import model.RadioItem;

/**
 * One section of the dashboard feed or of the global search result. type is one of slider,
 * category, countries, podcasts, radio, recent, trending, latest (or "ads" for the ad row); only
 * the list matching the type is filled.
 */
public class HomeSection {
    public final String id;
    public final Boolean showDetail;
    public final String title;
    public final String type;
    /**
     * Only the reference is final, so callers add items after construction. The list whose name
     * matches type is the one a renderer should read.
     */
    public final ArrayList<Banner> sliders = new ArrayList<>();
    public final ArrayList<CategoryItem> categories = new ArrayList<>();
    public final ArrayList<CountryItem> countries = new ArrayList<>();
    public final ArrayList<DataEvent> podcasts = new ArrayList<>();
    public final ArrayList<RadioItem> radios = new ArrayList<>();
    /**
     * trendingRadios and recents reuse RadioItem but stay separate from radios, so each section
     * type keeps its own list.
     */
    public final ArrayList<RadioItem> trendingRadios = new ArrayList<>();
    public final ArrayList<RadioItem> recents = new ArrayList<>();

    public HomeSection(String id, Boolean showDetail, String title, String type) {
        this.id = id;
        this.showDetail = showDetail;
        this.title = title;
        this.type = type;
    }
}
