/*
 * Holds the image and title views of one podcast grid cell; PodcastAdapter assigns both fields
 * after inflating the layout.
 */
package app.adapters2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

public final class PodcastViewHolder extends RecyclerView.ViewHolder {

    public ImageHelperView albumImage;
    public TextView albumName;

    public PodcastViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
