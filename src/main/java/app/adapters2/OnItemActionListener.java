/*
 * Reports a click on the item at a list position, with separate calls for premium and free items.
 */
package app.adapters2;

public interface OnItemActionListener {
    public void onPremiumItemClick(int position);
    public void onFreeItemClick(int position);
}
