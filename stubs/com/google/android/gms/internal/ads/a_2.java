// Stand-in for an R8 outline class kept in the AdMob package: list-row inflation and a string concat.
package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class a_2 {
    public static View d(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }

    public static String e(long value, String prefix) { return prefix + value; }
}
