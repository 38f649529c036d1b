// Stand-in for material's ScrimInsetsFrameLayout internals (NavigationView's base): inset foreground b, insets c, presenter k.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class s_2 extends FrameLayout {
    public Drawable b;
    public Rect c;
    public q_2 k;

    public s_2(Context context) { super(context); }
}
