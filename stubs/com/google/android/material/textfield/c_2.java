// Stand-in for material's clear-text end icon delegate (internal): edit text i, q() refresh, t(visible).
package com.google.android.material.textfield;

import android.widget.EditText;

public class c_2 {
    public EditText i;

    public void q() {}
    public void t(boolean visible) {}
}
