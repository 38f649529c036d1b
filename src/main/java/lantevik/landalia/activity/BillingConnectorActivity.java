/*
 * Shows the chosen plan, starts the Play Billing connection and routes the close, purchase and
 * terms taps to BillingClickListener. onCreate fills the plan fields from the intent before
 * BillingManager is built, because the manager receives productId at construction. BillingManager
 * reaches back into the public fields (purchaseToken, isPurchased, purchaseView) while the
 * purchase runs. onDestroy releases the connection.
 */
package lantevik.landalia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.AppCompatActivity;

import app.landalia.handler.BillingClickListener;
import app.online.malawi.radio1.R;
import billing.BillingManager;
import utils.ActivityUtils;

/**
 * Checkout of one plan picked on BillingSubscribeActivity (extras product_id, plan_id, plan_name,
 * plan_price, plan_duration, plan_currency). The Play purchase goes through billingManager; a
 * matched purchase is recorded with the server (k0_2 kind 23 -> PurchaseStore).
 */
public class BillingConnectorActivity extends AppCompatActivity {

    /**
     * Every one of these is set from an intent extra and is never null; a missing extra leaves an
     * empty string.
     */
    public String productId, planId, planName, planPrice, planDuration, planCurrency;
    /** Token of the purchase being recorded; set by BillingManager before the purchase is matched. */
    public String purchaseToken = "";
    public boolean isPurchased;
    public View purchaseView;
    public BillingManager billingManager;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_billing_connector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setupWindow(this);
        ActivityUtils.setupSystemBars(this);

        productId = extra("product_id");
        planId = extra("plan_id");
        planName = extra("plan_name");
        planPrice = extra("plan_price");
        planDuration = extra("plan_duration");
        planCurrency = extra("plan_currency");

        ((TextView) findViewById(R.id.tv_plan_name)).setText(planName);
        ((TextView) findViewById(R.id.tv_plan_price)).setText(planCurrency + " " + planPrice);
        ((TextView) findViewById(R.id.tv_plan_duration)).setText(getString(R.string.plan_day_for, planDuration) + " Days");

        // The integer argument picks which action BillingClickListener runs: 0 for the close icon,
        // 1 for the purchase button, 2 for the terms text.
        findViewById(R.id.iv_billing_close).setOnClickListener(new BillingClickListener(this, 0));
        purchaseView = findViewById(R.id.tv_btn_purchase);
        purchaseView.setOnClickListener(new BillingClickListener(this, 1));
        findViewById(R.id.tv_terms).setOnClickListener(new BillingClickListener(this, 2));

        // Built only after productId is read, and connected right away so the purchase button has
        // a live client when tapped.
        billingManager = new BillingManager(this, productId);
        billingManager.connect();
    }

    /**
     * Maps a missing extra to "" so the TextViews and BillingManager never receive null.
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before onCreate reached the manager's
        // construction.
        if (billingManager != null) billingManager.release();
        super.onDestroy();
    }
}
