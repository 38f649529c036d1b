/*
 * Holds a countries row. The constructor sets no fields: HomeAdapter fills all three right after
 * inflating, and they stay null until then.
 */
package app.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CountriesRowViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public TextView titleView;
    public LinearLayout viewAllLayout;

    public CountriesRowViewHolder(View view) {
        super(view);
    }
}
