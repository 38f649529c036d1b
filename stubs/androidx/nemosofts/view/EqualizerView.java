// Stand-in for androidx.nemosofts' EqualizerView: three accent-coloured bars that bounce while
// animateBars() is active and rest low after stopBars().
package androidx.nemosofts.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class EqualizerView extends View {
    private static final float[] PHASE = {0f, 0.35f, 0.7f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float t;

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, 0xFFFF4081));
        a.recycle();
    }

    public void animateBars() {
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(va -> {
            t = (float) va.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopBars() {
        if (animator != null) animator.cancel();
        animator = null;
        t = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        animator = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        float bar = w / 5f;
        for (int k = 0; k < 3; k++) {
            float level = animator == null ? 0.3f
                    : 0.2f + 0.8f * (float) Math.abs(Math.sin(Math.PI * (t + PHASE[k])));
            float left = getPaddingLeft() + k * 2 * bar;
            canvas.drawRect(left, getPaddingTop() + h * (1 - level), left + bar, getPaddingTop() + h, paint);
        }
    }
}
