/*
 * Holds a category row's container, title and icon views. The constructor looks none of them up,
 * so all three stay null until something assigns them.
 */
package app.adapters2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;
    public TextView titleView;
    public ImageHelperView iconView;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
}
