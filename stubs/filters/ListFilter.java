// Stand-in for the app template's list filter (library internal); no behaviour beyond what its callers need.
package filters;

public class ListFilter extends android.widget.Filter {
    public ListFilter(Object adapter, int kind) {}
    @Override protected FilterResults performFiltering(CharSequence constraint) { return new FilterResults(); }
    @Override protected void publishResults(CharSequence constraint, FilterResults results) {}
}
