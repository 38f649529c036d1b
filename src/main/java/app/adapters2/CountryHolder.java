/*
 * Plain holder for a country cell's title, image and container views. The fields stay null until
 * the adapter assigns them after construction.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One country cell (layout_cat) of the countries grid; CountriesAdapter assigns the views. */
public final class CountryHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;
    public LinearLayout container;

    public CountryHolder(View itemView) {
        super(itemView);
    }
}
