/*
 * Click handler for the billing screen, whose mode is fixed at construction. Mode 1 starts a
 * purchase for the activity's productId, mode 2 opens the terms page in WebActivity, and mode 0 or
 * any other value closes the activity. The purchase path finds the product in
 * billingManager.products and wraps its details in a single params entry, which carries the first
 * offer's token when the type is "subs". It then fills the flow params around that one-entry list
 * and passes them, with the activity, to billingManager.billingClient.f.
 */
package app.landalia.handler;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.online.malawi.radio1.R;
import app.radio.AppUtils;

import com.google.android.gms.internal.play_billing.zzbe;
import com.google.android.gms.internal.play_billing.zzco;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import billing.BillingManager;
import billing.ProductFilter;
import com.google.common.collect.ImmutableList;
import lantevik.landalia.activity.BillingConnectorActivity;
import lantevik.landalia.activity.WebActivity;
import product.ProductWrapper;

public final class BillingClickListener implements View.OnClickListener {

    public final int mode;
    public final BillingConnectorActivity activity;

    public BillingClickListener(BillingConnectorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> activity.finish();
            case 1 -> {
                BillingManager billingManager = activity.billingManager;
                String productId = activity.productId;

                // An id that hasProduct rejects ends the click silently. So does an id that the
                // stream filter then fails to match, since the empty Optional is skipped.
                if (!billingManager.hasProduct(productId)) return;

                // findFirst means only the first matching wrapper is used if products holds more
                // than one entry for the id.
                Optional optional = billingManager.products.stream().filter(new ProductFilter(productId, 0)).findFirst();
                if (optional.isPresent()) {
                    com.android.billingclient.api.m_2 details = ((ProductWrapper) optional.get()).productDetails;
                    List offers;
                    ImmutableList paramsList;
                    // Subscriptions are bought with the token of their first offer
                    if (details.d.equals("subs") && (offers = details.h) != null) {
                        // A token from details.a() is set first, then replaced by the first
                        // offer's token, so on this path the offer token always ends up in
                        // paramsBuilder.d.
                        android.support.v4.media.session.p_2 paramsBuilder = new android.support.v4.media.session.p_2(3);
                        paramsBuilder.c = details;
                        if (details.a() != null) {
                            String defaultToken = details.a().c;
                            if (defaultToken != null) {
                                paramsBuilder.d = defaultToken;
                            }
                        }
                        // Only offers.get(0) is used; an empty offers list throws
                        // IndexOutOfBoundsException here, before the empty-token check runs.
                        String offerToken = ((com.android.billingclient.api.l_2) offers.get(0)).a;
                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        paramsBuilder.d = offerToken;
                        // Each check pairs a value with its requirement message: details is always
                        // checked, and the token is checked whenever details carries an offers
                        // list.
                        zzbe.zzc((com.android.billingclient.api.m_2) paramsBuilder.c,
                                "ProductDetails is required for constructing ProductDetailsParams.");
                        if (((com.android.billingclient.api.m_2) paramsBuilder.c).h != null) {
                            zzbe.zzc((String) paramsBuilder.d,
                                    "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                        }
                        paramsList = ImmutableList.of(new com.android.billingclient.api.e_2(paramsBuilder));
                    } else {
                        // Reached for non-"subs" types or a null offers list. Only the token from
                        // details.a() is kept when present, and the later token check applies only
                        // if the offers list is non-null.
                        android.support.v4.media.session.p_2 paramsBuilder = new android.support.v4.media.session.p_2(3);
                        paramsBuilder.c = details;
                        if (details.a() != null) {
                            String defaultToken = details.a().c;
                            if (defaultToken != null) {
                                paramsBuilder.d = defaultToken;
                            }
                        }
                        zzbe.zzc((com.android.billingclient.api.m_2) paramsBuilder.c,
                                "ProductDetails is required for constructing ProductDetailsParams.");
                        if (((com.android.billingclient.api.m_2) paramsBuilder.c).h != null) {
                            zzbe.zzc((String) paramsBuilder.d,
                                    "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                        }
                        paramsList = ImmutableList.of(new com.android.billingclient.api.e_2(paramsBuilder));
                    }

                    ArrayList productParams = new ArrayList<>(paramsList);
                    boolean hasProducts = !productParams.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    productParams.forEach(new com.android.billingclient.api.f0_2());
                    com.android.billingclient.api.g_2 flowParams = new com.android.billingclient.api.g_2();
                    flowParams.a = hasProducts && !((com.android.billingclient.api.e_2) productParams.get(0)).a.d().isEmpty();
                    flowParams.b = null;
                    flowParams.c = null;
                    int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean hasExternalId = !TextUtils.isEmpty(null);
                    if (hasOldPurchase != 0 && hasExternalId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // None of the old-purchase fields are given values: b and c stay null and d is
                    // 0.
                    com.android.billingclient.api.f_2 updateParams = new com.android.billingclient.api.f_2(0);
                    updateParams.b = null;
                    updateParams.d = 0;
                    updateParams.c = null;
                    flowParams.d = updateParams;
                    flowParams.f = new ArrayList<>();
                    flowParams.g = false;
                    flowParams.e = zzco.zzk(productParams);
                    billingManager.billingClient.f(activity, flowParams);
                }
            }
            case 2 -> {
                Intent intent = new Intent(activity, WebActivity.class);
                // AppUtils.webUrl builds the address from the relative path "data.php?terms", and
                // the localized title goes in page_title.
                intent.putExtra("web_url", AppUtils.webUrl("data.php?terms"));
                intent.putExtra("page_title", activity.getResources().getString(R.string.terms_and_conditions));
                activity.startActivity(intent);
            }
            default -> activity.finish();
        }
    }
}
