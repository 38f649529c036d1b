// Stand-in for the app's SwipeButton: a pill track with a round thumb. Dragging the thumb past 85 %
// of the track activates it and tells the OnStateChangeListener; a shorter drag springs back.
package com.lantevik.swipebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SwipeButton extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG), thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnStateChangeListener listener;
    private float pos; // 0 start .. 1 end
    private float downX;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        thumb.setColor(a.getColor(0, 0xFFFF4081));
        a.recycle();
        track.setColor(0x33888888);
    }

    public void setOnStateChangeListener(OnStateChangeListener l) {
        listener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float range = getWidth() - getHeight();
        if (range <= 0) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX() - pos * range;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                pos = Math.max(0f, Math.min(1f, (e.getX() - downX) / range));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean active = pos >= 0.85f && e.getActionMasked() == MotionEvent.ACTION_UP;
                if (active) performClick();
                ValueAnimator va = ValueAnimator.ofFloat(pos, active ? 1f : 0f).setDuration(200);
                va.addUpdateListener(v -> {
                    pos = (float) v.getAnimatedValue();
                    invalidate();
                });
                va.start();
                if (active && listener != null) listener.onStateChange(true);
                return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), r = h / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), h, r, r, track);
        canvas.drawCircle(r + pos * (getWidth() - h), r, r * 0.85f, thumb);
    }
}
