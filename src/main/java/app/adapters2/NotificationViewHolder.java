/*
 * Holds the views of one notification row, looked up once from the inflated item view: the title,
 * note and date texts and a close area.
 */
package app.adapters2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;
    public final TextView noteText;
    public final TextView dateText;
    public final RelativeLayout closeLayout;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.tv_not_title);
        noteText = itemView.findViewById(R.id.tv_not_note);
        dateText = itemView.findViewById(R.id.tv_not_date);
        closeLayout = itemView.findViewById(R.id.rl_not_close);
    }
}
