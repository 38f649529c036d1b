package app.adapters2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;
import models.PlanItem;

import java.util.List;

/**
 * Lists selectable plans. selectedPosition marks the single highlighted row, and -1 means none.
 */
public final class PlanAdapter extends RecyclerView.Adapter {
    public final List plans;
    public final Context context;
    /**
     * Must be set before any row is clicked, because both click listeners read it at click time.
     */
    public com.startapp.sdk.ads.banner.bannerstandard.PlanSelectionListener selectionListener;
    public int selectedPosition = -1;

    public PlanAdapter(Context context, List plans) {
        this.plans = plans;
        this.context = context;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.row_select_plan, parent, false);
        return new PlanViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlanViewHolder _holder = (PlanViewHolder) viewHolder;
        PlanItem item = (PlanItem) plans.get(position);
        _holder.packNameText.setText(item.name);
        _holder.priceText.setText(item.price);
        _holder.currencyText.setText(item.currency);
        // With days 30, the label is plan_day_for formatted with 30, followed by " Days".
        Object[] args = new Object[]{item.days};
        String daysLabel = context.getString(R.string.plan_day_for, args);
        daysLabel += " Days";
        _holder.dayText.setText(daysLabel);
        // The row and its radio button report the same bound position.
        PlanClickListener planClickListener = new PlanClickListener(this, position, 0);
        _holder.planLayout.setOnClickListener(planClickListener);
        PlanClickListener clickListener = new PlanClickListener(this, position, 1);
        _holder.radioButton.setOnClickListener(clickListener);
        // Every branch sets both background and check state, because a recycled holder otherwise
        // keeps the previous row's look.
        if (selectedPosition > -1) {
            if (selectedPosition == position) {
                _holder.planLayout.setBackgroundResource(R.drawable.bg_card_select);
                _holder.radioButton.setChecked(true);
            } else {
                _holder.planLayout.setBackgroundResource(R.drawable.bg_card);
                _holder.radioButton.setChecked(false);
            }
        } else {
            _holder.planLayout.setBackgroundResource(R.drawable.bg_card);
            _holder.radioButton.setChecked(false);
        }
    }

    public final int getItemCount() {
        // A null list counts as empty instead of throwing.
        return plans != null ? plans.size() : 0;
    }
}
