/*
 * Caches the views of one row_select_plan row so PlanAdapter can fill them on every bind without
 * new lookups: the name, price, day and currency texts, the radio button, and the card layout that
 * takes the background and click listener.
 */
package app.adapters2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

public final class PlanViewHolder extends RecyclerView.ViewHolder {

    public final TextView packNameText;
    public final TextView priceText;
    public final TextView dayText;
    public final TextView currencyText;
    public final RadioButton radioButton;
    public final RelativeLayout planLayout;

    public PlanViewHolder(View itemView) {
        super(itemView);
        packNameText = itemView.findViewById(R.id.textPackName);
        priceText = itemView.findViewById(R.id.textPrice);
        dayText = itemView.findViewById(R.id.textDay);
        currencyText = itemView.findViewById(R.id.textCurrency);
        radioButton = itemView.findViewById(R.id.radioButton);
        planLayout = itemView.findViewById(R.id.lytPlan);
    }
}
