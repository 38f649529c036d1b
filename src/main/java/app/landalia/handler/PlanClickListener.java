/*
 * Handles the subscription screen's buttons by mode against the owning BillingSubscribeActivity,
 * reading its plans list, selectedIndex and login state. Proceeding checks the selection and then
 * sign-in, and only then starts BillingConnectorActivity with the chosen plan's fields as extras.
 */
package app.landalia.handler;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import lantevik.landalia.activity.BillingConnectorActivity;
import lantevik.landalia.activity.BillingSubscribeActivity;
import lantevik.landalia.activity.WebActivity;
import models.PlanItem;

/**
 * Plan screen clicks: 0 toolbar back, 1 terms page, 2 retry loading the plans, 3 proceed to the
 * checkout of the selected plan.
 */
public final class PlanClickListener implements View.OnClickListener {
    public final BillingSubscribeActivity activity;
    public final int mode;

    public PlanClickListener(BillingSubscribeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            // Arrow cases never fall through, so each mode runs only its own block.
            case 0 -> activity.finish();
            case 1 -> {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_url", AppUtils.webUrl("data.php?terms"));
                intent.putExtra("page_title", activity.getString(R.string.terms_and_conditions));
                activity.startActivity(intent);
            }
            case 2 -> {
                // The empty view is hidden and the spinner shown before loadPlans is called again.
                activity.emptyContainer.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.loadPlans();
            }
            // Mode 3 and any other unknown mode reach the checkout path.
            default -> {
                int index = activity.selectedIndex;
                // A selectedIndex below zero or past the end, e.g. 3 with three plans, counts as
                // no selection.
                if (index < 0 || index >= activity.plans.size()) {
                    Toast.makeText(activity, activity.getString(R.string.err_select_plan), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server records a subscription only for a signed-in user.
                if (!activity.appState.isLoggedIn()) {
                    Toast.makeText(activity, activity.getString(R.string.err_login_required), Toast.LENGTH_SHORT).show();
                    // The user is sent to sign in and checkout stops here; proceed must be tapped
                    // again afterwards.
                    activity.apiClient.openLogin();
                    return;
                }
                PlanItem plan = (PlanItem) activity.plans.get(index);
                // BillingConnectorActivity must read these same extra keys.
                Intent intent = new Intent(activity, BillingConnectorActivity.class);
                intent.putExtra("product_id", plan.productId);
                intent.putExtra("plan_id", plan.id);
                intent.putExtra("plan_name", plan.name);
                intent.putExtra("plan_price", plan.price);
                intent.putExtra("plan_duration", plan.days);
                intent.putExtra("plan_currency", plan.currency);
                activity.startActivity(intent);
            }
        }
    }
}
