// Stand-in for an R8-merged library internal named like a material internal class; only constructed as a payload.
package com.google.android.material.internal;

public class x_2 {
    public x_2(Object params, Object holder) {}
}
