// Stand-in for the template's browse fragment (library internal); no behaviour beyond what its callers need.
package browse;

public class BrowseFragment extends androidx.fragment.app.Fragment {
    public void loadItems() {}
}
