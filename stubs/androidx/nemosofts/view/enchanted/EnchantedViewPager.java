// Stand-in for androidx.nemosofts' EnchantedViewPager: a ViewPager for peeking banners whose side
// pages shrink (b = scale) and fade (c = alpha) with their distance from the centre.
package androidx.nemosofts.view.enchanted;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class EnchantedViewPager extends ViewPager {
    public boolean b, c;

    public EnchantedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, (page, position) -> {
            // With side padding the centred page sits at the padding offset, not at 0.
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            float offset = width > 0 ? position - (float) getPaddingLeft() / width : position;
            float d = Math.min(1f, Math.abs(offset));
            float s = b ? 1f - 0.12f * d : 1f;
            page.setScaleX(s);
            page.setScaleY(s);
            page.setAlpha(c ? 1f - 0.5f * d : 1f);
        });
    }
}
