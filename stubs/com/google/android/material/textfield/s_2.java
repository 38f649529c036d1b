// Stand-in for material's password-toggle end icon delegate (internal): edit text f, q() refresh.
package com.google.android.material.textfield;

import android.widget.EditText;

public class s_2 {
    public EditText f;

    public void q() {}
}
