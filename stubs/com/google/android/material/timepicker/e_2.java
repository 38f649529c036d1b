// Stand-in for a material timepicker internal; l() is its update hook.
package com.google.android.material.timepicker;

public class e_2 {
    public void l() {}
}
