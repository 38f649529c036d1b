/*
 * Keeps the plan screen and its adapter agreeing on one selected index, and enables the proceed
 * button once any plan is chosen.
 */
package com.startapp.sdk.ads.banner.bannerstandard;

import app.adapters2.PlanAdapter;
import lantevik.landalia.activity.BillingSubscribeActivity;

/**
 * The plan list's selection listener: onPlanSelected marks the tapped
 * plan as the one selected on the screen and in the adapter.
 */
public final class PlanSelectionListener {
    public final BillingSubscribeActivity activity;
    public final PlanAdapter adapter;

    public PlanSelectionListener(BillingSubscribeActivity activity, PlanAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void onPlanSelected(int position) {
        activity.selectedIndex = position;
        adapter.selectedPosition = position;
        // A full refresh redraws both the previously selected row and the newly selected one.
        adapter.notifyDataSetChanged();
        activity.proceedButton.setEnabled(true);
        activity.proceedButton.setAlpha(1f);
    }
}
