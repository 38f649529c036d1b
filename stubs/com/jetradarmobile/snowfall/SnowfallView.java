// Stand-in for android-snowfall's SnowfallView: white flakes drift down the view. o holds one
// vc.c_2 per flake whose i flag means "recycle at the top when it leaves the bottom"; a() clears
// every flag, so the flakes fall out and the snow stops.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

import vc.c_2;

public class SnowfallView extends View {
    /**
     * Fixed at sixty flakes, with layout attributes ignored; the real SnowfallView reads its flake
     * count, sizes and speeds from attributes such as snowflakesNum.
     */
    private static final int COUNT = 60;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float[] x = new float[COUNT], y = new float[COUNT], speed = new float[COUNT], size = new float[COUNT];
    public c_2[] o;

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xCCFFFFFF);
    }

    public void a() {
        if (o != null) for (c_2 flake : o) flake.i = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (o != null || w == 0 || h == 0) return;
        o = new c_2[COUNT];
        float d = getResources().getDisplayMetrics().density;
        for (int k = 0; k < COUNT; k++) {
            o[k] = new c_2();
            o[k].i = true;
            x[k] = random.nextFloat() * w;
            y[k] = random.nextFloat() * h;
            speed[k] = (1 + random.nextFloat() * 3) * d;
            size[k] = (1 + random.nextFloat() * 3) * d;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (o == null || getVisibility() != VISIBLE) return;
        for (int k = 0; k < COUNT; k++) {
            if (y[k] > getHeight() + size[k]) {
                if (!o[k].i) continue;
                y[k] = -size[k];
                x[k] = random.nextFloat() * getWidth();
            }
            y[k] += speed[k];
            x[k] += (random.nextFloat() - 0.5f) * speed[k] / 2;
            canvas.drawCircle(x[k], y[k], size[k], paint);
        }
        postInvalidateOnAnimation();
    }
}
