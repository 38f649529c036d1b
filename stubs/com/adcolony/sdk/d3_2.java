// Stand-in for an AdColony alert button listener (obfuscated; closes the dialog).
package com.adcolony.sdk;

import android.content.DialogInterface;

public class d3_2 implements DialogInterface.OnClickListener {
    public d3_2(Object owner, k1_2 request, int which) {}

    @Override
    public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
}
