// Stand-in for the template's item list adapter (library internal); no behaviour beyond what its callers need.
package listadapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int position;
    public Object activity;
    public List<?> items;
    public clicks.ItemClickHandler clickHandler;
    public app.storage.ActivityModule module;

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

    public int getItemCount() { return 0; }
}
