// Stand-in for material's NavigationMenuPresenter internals: header top padding B, header layout c, padding flag z, main view b.
package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

public class q_2 {
    public int B;
    public ViewGroup c;
    public boolean z;
    public View b;
}
