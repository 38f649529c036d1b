// Stand-in for the template's home list fragment (library internal); no behaviour beyond what its callers need.
package home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    public ArrayList<Object> items = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;
    public RecyclerView recyclerView;
    public View progressView;
    public View emptyView;
    public String errorMessage;

    public void displayResult() {}
}
