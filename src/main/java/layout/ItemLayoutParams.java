/*
 * Adds no behaviour of its own; the width and height go straight to FrameLayout.LayoutParams.
 */
package layout;

import android.widget.FrameLayout;

/** Square cell size for a grid image that sits in a FrameLayout (CardView). */
public class ItemLayoutParams extends FrameLayout.LayoutParams {
    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
