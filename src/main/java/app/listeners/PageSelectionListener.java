/*
 * Writes each newly selected page index into a shared array. Any code holding the same array can
 * read the current page. The scroll callbacks do nothing.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

/** Kind 2: the now-playing screen picker; keeps the shown page in selected[0]. */
public final class PageSelectionListener implements ViewPager.OnPageChangeListener {
    /**
     * This array is shared with whoever created the listener. Only index 0 is written, so the
     * array needs at least one element.
     */
    public final int[] selected;
    public final int kind;

    public PageSelectionListener(int[] selected, int kind) {
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        selected[0] = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
