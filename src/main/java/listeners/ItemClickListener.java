/*
 * Single-method callback receiving the clicked position together with a tag string.
 */
package listeners;

/** Receives the click that ApiClient passes on once its interstitial gate is done. */
public interface ItemClickListener {
    void onItemClick(int position, String tag);
}
