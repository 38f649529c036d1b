package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One country cell (layout_cat) of the countries grid; HomeAdapter assigns the views. */
public final class CategoryHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;
    public LinearLayout container;

    public CategoryHolder(View itemView) {
        super(itemView);
    }
}
