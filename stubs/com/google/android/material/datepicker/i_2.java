// Stand-in for material datepicker's internal date text watcher: its layout, date format and error-shown hook.
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;
import java.text.DateFormat;

public class i_2 {
    public TextInputLayout b;
    public DateFormat d;

    public void a() {}
}
