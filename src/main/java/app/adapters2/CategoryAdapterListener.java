/*
 * Defines the tap callback for category cells; onClick only forwards the position to onItemClick.
 */
package app.adapters2;

/** Tap on a CategoriesAdapter cell; the listener runs the ad gate and then opens the category. */
public interface CategoryAdapterListener {
    void onItemClick(int position);

    default void onClick(int position) {
        onItemClick(position);
    }
}
