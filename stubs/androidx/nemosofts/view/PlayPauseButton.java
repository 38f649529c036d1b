// Stand-in for androidx.nemosofts' PlayPauseButton: an accent circle whose white glyph morphs
// between play (change(true)) and pause (change(false)).
package androidx.nemosofts.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class PlayPauseButton extends View {
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG), glyph = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean showPlay = true;
    private float p = 1f; // 1 = play triangle, 0 = pause bars

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        circle.setColor(a.getColor(0, 0xFFFF4081));
        a.recycle();
        glyph.setColor(Color.WHITE);
        setClickable(true);
    }

    public void change(boolean play) {
        if (play == showPlay) return;
        showPlay = play;
        ValueAnimator va = ValueAnimator.ofFloat(p, play ? 1f : 0f).setDuration(200);
        va.addUpdateListener(v -> {
            p = (float) v.getAnimatedValue();
            invalidate();
        });
        va.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, r, circle);
        float s = r * 0.45f, gap = s * 0.35f * (1 - p);
        // Each half goes from a pause bar (p=0) to half of the play triangle (p=1).
        path.reset();
        path.moveTo(cx - s, cy - s);
        path.lineTo(cx - gap, cy - s + s * p / 2);
        path.lineTo(cx - gap, cy + s - s * p / 2);
        path.lineTo(cx - s, cy + s);
        path.close();
        path.moveTo(cx + gap, cy - s + s * p / 2);
        path.lineTo(cx + s, cy - s + s * p);
        path.lineTo(cx + s, cy + s - s * p);
        path.lineTo(cx + gap, cy + s - s * p / 2);
        path.close();
        canvas.drawPath(path, glyph);
    }
}
