// Stand-in for material's dropdown-menu end icon delegate (internal): dropdown h, popup state m.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class h_2 {
    public AutoCompleteTextView h;
    public boolean m;

    public void t(boolean open) {}
    public void u() {}
}
