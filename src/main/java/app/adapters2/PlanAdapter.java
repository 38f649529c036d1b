/*
 * Shows purchasable plans as selectable cards, inflating row_select_plan into a PlanViewHolder for
 * each row. Each bind fills the name, price, currency and day label, and attaches a
 * PlanClickListener to both the card and its radio button. It then styles the card from
 * selectedPosition. Clicks are only passed to selectionListener; nothing here changes
 * selectedPosition, which is a public field.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;
import models.PlanItem;

import java.util.List;

public final class PlanAdapter extends RecyclerView.Adapter {
    public final List plans;
    public final Context context;
    /**
     * Must be set before any row is clicked, because PlanClickListener calls it without a null
     * check.
     */
    public com.startapp.sdk.ads.banner.bannerstandard.PlanSelectionListener selectionListener;
    /**
     * -1 means no plan is chosen, so every card draws unselected; any other value is the index of
     * the highlighted plan.
     */
    public int selectedPosition = -1;

    public PlanAdapter(Context context, List plans) {
        this.plans = plans;
        this.context = context;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_select_plan, parent, false);
        return new PlanViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlanViewHolder holder = (PlanViewHolder) viewHolder;
        PlanItem item = (PlanItem) plans.get(position);
        holder.packNameText.setText(item.name);
        holder.priceText.setText(item.price);
        holder.currencyText.setText(item.currency);
        // The day count goes through the plan_day_for format string, and " Days" is appended
        // afterwards.
        String daysLabel = context.getString(R.string.plan_day_for, item.days);
        daysLabel += " Days";
        holder.dayText.setText(daysLabel);
        holder.planLayout.setOnClickListener(new PlanClickListener(this, position, 0));
        holder.radioButton.setOnClickListener(new PlanClickListener(this, position, 1));
        // Both states are set on every bind because holders are recycled; a reused card would
        // otherwise keep a stale highlight or check.
        if (selectedPosition > -1) {
            if (selectedPosition == position) {
                holder.planLayout.setBackgroundResource(R.drawable.bg_card_select);
                holder.radioButton.setChecked(true);
            } else {
                holder.planLayout.setBackgroundResource(R.drawable.bg_card);
                holder.radioButton.setChecked(false);
            }
        } else {
            holder.planLayout.setBackgroundResource(R.drawable.bg_card);
            holder.radioButton.setChecked(false);
        }
    }

    public final int getItemCount() {
        // A null plans list counts as empty.
        return plans != null ? plans.size() : 0;
    }
}
