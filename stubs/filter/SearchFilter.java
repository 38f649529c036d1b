// Stand-in for the template's adapter search filter (library internal); no behaviour beyond what its callers need.
package filter;

import android.widget.Filter;

public class SearchFilter extends Filter {
    public final Object adapter;
    public final int kind;

    public SearchFilter(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    protected FilterResults performFiltering(CharSequence constraint) { return new FilterResults(); }

    protected void publishResults(CharSequence constraint, FilterResults results) {}
}
