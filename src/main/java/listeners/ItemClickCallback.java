/*
 * Single-method callback receiving the adapter position of a tapped row.
 */
package listeners;

/** A tap on the item at position of a horizontal home / search section list. */
public interface ItemClickCallback {
    void onItemClick(int position);
}
