package com.startapp.sdk.ads.banner.bannerstandard;

import app.adapters2.PlanAdapter;
import lantevik.landalia.activity.BillingSubscribeActivity;

/**
 * The plan list's selection listener (app code kept under this shrunk name): f marks the tapped
 * plan as the one selected on the screen and in the adapter.
 */
public final class k_2 {
    public final BillingSubscribeActivity activity;
    public final PlanAdapter adapter;

    public k_2(BillingSubscribeActivity activity, PlanAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void f(int position) {
        activity.selectedIndex = position;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        activity.proceedButton.setEnabled(true);
        activity.proceedButton.setAlpha(1f);
    }
}
