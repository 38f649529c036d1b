// Stand-in for Yandex Mobile Ads' debug panel activity (internal helper only; no behaviour).
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.view.View;

public class IntegrationInspectorActivity extends android.app.Activity {
    public static void d(IntegrationInspectorActivity activity, View view) {}
}
