// Stand-in for LikeButton (com.like): a heart that is outlined when not liked and filled when
// liked; tapping it toggles the liked state.
package com.like;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean liked;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, 0xFFFF4081));
        a.recycle();
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    /**
     * A null value counts as not liked here, whereas the library's setLiked unboxes its argument
     * and would throw.
     */
    public void setLiked(Boolean value) {
        liked = Boolean.TRUE.equals(value);
        invalidate();
    }

    /**
     * The library also animates the toggle and reports it to its OnLikeListener; this stub only
     * flips the state and redraws.
     */
    @Override
    public boolean performClick() {
        liked = !liked;
        invalidate();
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = Math.min(getWidth(), getHeight()) * 0.8f, x = (getWidth() - s) / 2f, y = (getHeight() - s) / 2f;
        heart.reset();
        heart.moveTo(x + s / 2, y + s * 0.95f);
        heart.cubicTo(x - s * 0.1f, y + s * 0.5f, x + s * 0.1f, y - s * 0.05f, x + s / 2, y + s * 0.25f);
        heart.cubicTo(x + s * 0.9f, y - s * 0.05f, x + s * 1.1f, y + s * 0.5f, x + s / 2, y + s * 0.95f);
        heart.close();
        paint.setStyle(liked ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawPath(heart, paint);
    }
}
