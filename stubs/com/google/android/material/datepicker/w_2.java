// Stand-in for MaterialDatePicker internals toggled by its header button (confirm button C, toggle A, input mode p).
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Checkable;

public class w_2 {
    public View C;
    public Checkable A;
    public int p;

    public w_2 g() { return this; }
    public boolean l0() { return false; }
    public void k(Checkable toggle) {}
    public void j() {}
}
