// Stand-in for an R8-merged material internal used as a plain holder (error collector, subscription, observer).
package com.google.android.material.datepicker;

public class d_2 {
    public Object a, f, g;
}
