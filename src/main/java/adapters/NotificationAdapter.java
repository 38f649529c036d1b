/*
 * Reuses RecorderAdapter's holder creation and keeps a handle on the footer spinner. Whenever a
 * holder of view type 0 is created, its progressBar view is stored in a public field that outside
 * code can show or hide.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapters2.RecorderAdapter;
import app.online.malawi.radio1.R;

/**
 * The notification inbox adapter: RecorderAdapter's notification mode (rows plus a progress footer),
 * keeping this list's own footer spinner for the endless-scroll listener.
 */
public class NotificationAdapter extends RecorderAdapter {
    /**
     * Null until the first type-0 holder is created, so callers must check it before use.
     */
    public ProgressBar progressBar;

    public NotificationAdapter(Context context, List items) {
        super(context, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        // Each new type-0 holder overwrites the field, so it always points at the most recently
        // created footer.
        if (viewType == 0) {
            progressBar = holder.itemView.findViewById(R.id.progressBar);
        }
        return holder;
    }
}
