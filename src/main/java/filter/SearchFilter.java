/*
 * Matches titles as case-insensitive substrings on a background thread in performFiltering, then
 * swaps the result into the adapter on the UI thread in publishResults.
 */
package filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.adapters2.EpisodeAdapter;
import app.adapters2.RadioListAdapter;
import model.RadioItem;

/**
 * In-list search of a station or episode list by title (kind 1: PodcastsByActivity's episodes,
 * kind 2: RadioByActivity's stations). The shown rows become the matches of the full list; an empty
 * query shows the full list again.
 */
public class SearchFilter extends Filter {
    public final Object adapter;
    public final int kind;

    public SearchFilter(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    private List all() {
        // Any kind other than 1 is treated as a RadioListAdapter; allItems is read fresh on every
        // filter run.
        return kind == 1 ? ((EpisodeAdapter) adapter).allItems : ((RadioListAdapter) adapter).allItems;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List all = all();
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<Object> found = new ArrayList<>();
        for (Object o : all) {
            // Entries that are not a RadioItem, such as null rows, never match a non-empty query.
            // For example, "news" keeps the title "Evening News" and drops nulls.
            if (query.isEmpty() || (o instanceof RadioItem && String.valueOf(((RadioItem) o).title).toLowerCase(Locale.ROOT).contains(query))) {
                found.add(o);
            }
        }
        FilterResults results = new FilterResults();
        // An empty query returns the allItems list itself rather than a copy, so the adapter's
        // items then refers to that same list.
        results.values = query.isEmpty() ? all : found;
        results.count = found.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        List shown = (List) results.values;
        if (kind == 1) {
            EpisodeAdapter a = (EpisodeAdapter) adapter;
            a.items = shown;
            a.notifyDataSetChanged();
        } else {
            RadioListAdapter a = (RadioListAdapter) adapter;
            a.items = shown;
            // The station adapter keeps a second displayed list, which must point to the same
            // result.
            a.displayedItems = shown;
            a.notifyDataSetChanged();
        }
    }
}
