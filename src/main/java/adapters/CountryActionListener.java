package adapters;

import app.adapters2.CategoryClickListener;

/** Country grid cell tap as an "item action": the ad gate runs before the item opens. */
public interface CountryActionListener extends CategoryClickListener {
    void onItemAction(int position);

    @Override
    default void onItemClick(int position) {
        onItemAction(position);
    }
}
