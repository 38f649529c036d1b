/*
 * Sets how many grid columns each cell takes for six list screens, which are told apart by an
 * integer type. Each case casts the stored fragment to its class and asks that fragment's adapter
 * about the position. Ad-type cells and the position just past the last item fill a whole row, and
 * every other cell takes one column.
 */
package app.radio.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;


public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * 0 is radio categories, 1 radio countries, 2 radio podcasts, 3 search categories, 4 search
     * countries, and any other value search podcasts. The fragment must be of the matching class,
     * or the cast throws.
     */
    public final int type;
    public final Fragment fragment;
    /**
     * Used only for getSpanCount(), so full-width rows follow whatever column count the manager
     * has.
     */
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(Fragment fragment, GridLayoutManager layoutManager, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    /**
     * Example with 3 columns and 10 items: position 4 of a normal type gives 1, position 10 (the
     * footer slot) gives 3, and a -2 cell at position 5 gives 3.
     */
    @Override
    public final int getSpanSize(int position) {
        // A normal cell takes 1 span. View type -2, or the position one past the last item
        // (position == items.size()), takes layoutManager.getSpanCount() spans instead.
        return switch (type) {
            case 0 -> {
                CategoriesFragment categories = (CategoriesFragment) fragment;
                // The adapter must already be set, because it is read on every layout pass.
                yield (categories.adapter.getItemViewType(position) != -2 && position != categories.adapter.items.size()) ? 1 : layoutManager.getSpanCount();
            }
            case 1 -> {
                CountriesFragment countries = (CountriesFragment) fragment;
                yield (countries.adapter.getItemViewType(position) != -2 && position != countries.adapter.items.size()) ? 1 : layoutManager.getSpanCount();
            }
            case 2 -> {
                PodcastsFragment podcasts = (PodcastsFragment) fragment;
                yield (podcasts.adapter.getItemViewType(position) != -2 && position != podcasts.adapter.items.size()) ? 1 : layoutManager.getSpanCount();
            }
            case 3 -> {
                // Fully qualified because this package also has a class called CategoriesFragment.
                app.search.CategoriesFragment searchCategories = (app.search.CategoriesFragment) fragment;
                yield (searchCategories.adapter.getItemViewType(position) != -2 && position != searchCategories.adapter.items.size()) ? 1 : layoutManager.getSpanCount();
            }
            case 4 -> {
                app.search.CountriesFragment searchCountries = (app.search.CountriesFragment) fragment;
                yield (searchCountries.adapter.getItemViewType(position) != -2 && position != searchCountries.adapter.items.size()) ? 1 : layoutManager.getSpanCount();
            }
            default -> {
                // Reached for any type other than 0 to 4.
                app.search.PodcastsFragment searchPodcasts = (app.search.PodcastsFragment) fragment;
                yield (searchPodcasts.adapter.getItemViewType(position) != -2 && position != searchPodcasts.adapter.items.size()) ? 1 : layoutManager.getSpanCount();
            }
        };
    }
}
