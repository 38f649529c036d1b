/*
 * One-method callback, so a lambda can implement it.
 */
package app.adapters2;

/**
 * Callback receiving the adapter position of a clicked podcast item.
 */
public interface PodcastAdapterListener {
    void onItemClick(int position);
}
