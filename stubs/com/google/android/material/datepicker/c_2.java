// Stand-in for an R8-merged material datepicker internal; only constructed around a callback.
package com.google.android.material.datepicker;

public class c_2 {
    public c_2(Object callback) {}
}
