// Stand-in for androidx.nemosofts' SmoothCheckBox: a round check box that fills with an animated
// tick when checked; tapping it toggles the state.
package androidx.nemosofts.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SmoothCheckBox extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG), stroke = new Paint(Paint.ANTI_ALIAS_FLAG), tick = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private float p; // 0 unchecked .. 1 checked

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        fill.setColor(a.getColor(0, 0xFFFF4081));
        a.recycle();
        float d = getResources().getDisplayMetrics().density;
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(1.5f * d);
        stroke.setColor(Color.GRAY);
        tick.setStyle(Paint.Style.STROKE);
        tick.setStrokeWidth(2f * d);
        tick.setStrokeCap(Paint.Cap.ROUND);
        tick.setColor(Color.WHITE);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        if (checked == value) return;
        checked = value;
        ValueAnimator va = ValueAnimator.ofFloat(p, value ? 1f : 0f).setDuration(180);
        va.addUpdateListener(v -> {
            p = (float) v.getAnimatedValue();
            invalidate();
        });
        va.start();
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - stroke.getStrokeWidth();
        canvas.drawCircle(cx, cy, r, stroke);
        if (p <= 0f) return;
        canvas.drawCircle(cx, cy, r * p, fill);
        canvas.drawLine(cx - r * 0.45f, cy, cx - r * 0.1f, cy + r * 0.35f * p, tick);
        canvas.drawLine(cx - r * 0.1f, cy + r * 0.35f * p, cx + r * 0.45f * p, cy - r * 0.35f * p, tick);
    }
}
