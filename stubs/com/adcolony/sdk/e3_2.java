// Stand-in for an AdColony alert cancel listener (obfuscated; no behaviour).
package com.adcolony.sdk;

import android.content.DialogInterface;

public class e3_2 implements DialogInterface.OnCancelListener {
    public e3_2(Object owner, k1_2 request) {}

    @Override
    public void onCancel(DialogInterface dialog) {}
}
