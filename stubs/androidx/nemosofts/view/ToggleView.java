// Stand-in for androidx.nemosofts' ToggleView: a bottom-navigation label that is active or not
// (selected/activated state, full or dimmed) and draws an optional badge: null none, "" a dot,
// other text a pill with the text.
package androidx.nemosofts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ToggleView extends AppCompatTextView {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG), badgeText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean active;
    private String badge;

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        badgePaint.setColor(a.getColor(0, 0xFFFF4081));
        a.recycle();
        // The toggle that starts selected says so in its layout (android:checked).
        TypedArray c = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked});
        active = c.getBoolean(0, false);
        c.recycle();
        badgeText.setColor(Color.WHITE);
        badgeText.setTextAlign(Paint.Align.CENTER);
        badgeText.setTextSize(9 * getResources().getDisplayMetrics().scaledDensity);
        apply();
    }

    public boolean isActive() {
        return active;
    }

    public void activate() {
        active = true;
        apply();
    }

    public void deactivate() {
        active = false;
        apply();
    }

    public void setBadgeText(String text) {
        badge = text;
        invalidate();
    }

    // Posted toggle (runnable kind 4 in app.dispatch.SwitchRunnable)
    public static void e(ToggleView view) {
        if (view == null) return;
        if (view.active) view.deactivate(); else view.activate();
    }

    private void apply() {
        setSelected(active);
        setActivated(active);
        setAlpha(active ? 1f : 0.6f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badge == null) return;
        float d = getResources().getDisplayMetrics().density;
        if (badge.isEmpty()) {
            canvas.drawCircle(getWidth() / 2f, getHeight() - 3 * d, 2.5f * d, badgePaint);
        } else {
            float r = 8 * d, cx = getWidth() - r - getPaddingRight() / 2f;
            float w = Math.max(0, badgeText.measureText(badge) / 2 - r / 2);
            canvas.drawRoundRect(cx - r - w, 0, cx + r + w, 2 * r, r, r, badgePaint);
            canvas.drawText(badge, cx, r - (badgeText.ascent() + badgeText.descent()) / 2, badgeText);
        }
    }
}
