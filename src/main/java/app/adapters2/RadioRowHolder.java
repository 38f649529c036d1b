/*
 * Holds one radio section row of the home list. Its three view fields stay null here and are
 * filled by HomeSectionAdapter.onCreateViewHolder.
 */
package app.adapters2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RadioRowHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public RecyclerView recyclerView;
    public LinearLayout viewAllLayout;

    public RadioRowHolder(View itemView) {
        super(itemView);
    }
}
