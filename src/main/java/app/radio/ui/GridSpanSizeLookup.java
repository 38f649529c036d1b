package app.radio.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;


/**
 * Span rule shared by six grids. Type 0 is categories, 1 countries, 2 podcasts, 3 and 4 the search
 * categories and countries, and any other value the search podcasts. The fragment passed in must
 * match its type or the cast throws ClassCastException.
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int type;
    public final Fragment fragment;
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(Fragment fragment, GridLayoutManager layoutManager, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
        this.layoutManager = layoutManager; // gridLayoutManager
    }

    @Override
    public final int getSpanSize(int position) {
        // A normal cell takes 1 span. View type -2, or the position one past the last item
        // (position == items.size()), takes layoutManager.getSpanCount() spans instead.
        return switch (type) {
            case 0 -> {
                CategoriesFragment f6 = (CategoriesFragment) fragment;
                yield (f6.adapter.getItemViewType(position) != -2 && position != f6.adapter.items.size()) ? 1 : layoutManager.getSpanCount();
            }
            case 1 -> {
                CountriesFragment f7 = (CountriesFragment) fragment;
                yield (f7.adapter.getItemViewType(position) != -2 && position != f7.adapter.items.size()) ? 1 : layoutManager.getSpanCount();
            }
            case 2 -> {
                PodcastsFragment f5 = (PodcastsFragment) fragment;
                yield (f5.adapter.getItemViewType(position) != -2 && position != f5.adapter.items.size()) ? 1 : layoutManager.getSpanCount();
            }
            case 3 -> {
                app.search.CategoriesFragment f4 = (app.search.CategoriesFragment) fragment;
                yield (f4.adapter.getItemViewType(position) != -2 && position != f4.adapter.items.size()) ? 1 : layoutManager.getSpanCount();
            }
            case 4 -> {
                app.search.CountriesFragment f3 = (app.search.CountriesFragment) fragment;
                yield (f3.adapter.getItemViewType(position) != -2 && position != f3.adapter.items.size()) ? 1 : layoutManager.getSpanCount();
            }
            default -> {
                app.search.PodcastsFragment f2 = (app.search.PodcastsFragment) fragment;
                yield (f2.adapter.getItemViewType(position) != -2 && position != f2.adapter.items.size()) ? 1 : layoutManager.getSpanCount();
            }
        };
    }
}
