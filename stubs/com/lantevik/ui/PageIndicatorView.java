// Stand-in for the app's PageIndicatorView: draws one dot per page of the ViewPager beside it
// (first ViewPager among its parent's children) and highlights the current page on every redraw.
package com.lantevik.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private final Paint on = new Paint(Paint.ANTI_ALIAS_FLAG), off = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        on.setColor(a.getColor(0, 0xFFFF4081));
        a.recycle();
        off.setColor(0x66888888);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!(getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) getParent();
        ViewPager pager = null;
        for (int k = 0; k < parent.getChildCount() && pager == null; k++)
            if (parent.getChildAt(k) instanceof ViewPager) pager = (ViewPager) parent.getChildAt(k);
        if (pager == null || pager.getAdapter() == null) return;
        int count = pager.getAdapter().getCount();
        float r = 3 * getResources().getDisplayMetrics().density, step = 4 * r;
        float x = (getWidth() - (count - 1) * step) / 2f, y = getHeight() / 2f;
        for (int k = 0; k < count; k++)
            canvas.drawCircle(x + k * step, y, r, k == pager.getCurrentItem() ? on : off);
    }
}
