/*
 * Bridges CategoryAdapterListener clicks to onItemAction: implementers supply only onItemAction,
 * and each onItemClick forwards the same position to it.
 */
package adapters;

import app.adapters2.CategoryAdapterListener;

/** Category grid cell tap as an "item action": the ad gate runs before the item opens. */
public interface CategoryActionListener extends CategoryAdapterListener {
    void onItemAction(int position);

    @Override
    default void onItemClick(int position) {
        onItemAction(position);
    }
}
