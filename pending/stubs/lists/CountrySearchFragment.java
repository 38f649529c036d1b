// Stand-in for the template's country search fragment (library internal); no behaviour beyond what its callers need.
package lists;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CountrySearchFragment extends Fragment {
    public api.ApiClient connectivity;
    public int page;
    public Boolean endReached;
    public ArrayList<Object> results = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;

    public void loadResults() {}
}
