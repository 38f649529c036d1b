package app.adapters2;

/**
 * Both callbacks receive the position of the affected list item.
 */
public interface OnItemActionListener {
    public void onItemSelected(int position);
    public void onItemRemoved(int position);
}
