/*
 * The same bridge for CountryAdapterListener: the default onItemClick passes its position
 * unchanged to onItemAction, which implementers must supply.
 */
package adapters;

import app.adapters2.CountryAdapterListener;

/** Country grid cell tap as an "item action": the ad gate runs before the item opens. */
public interface CountryActionListener extends CountryAdapterListener {
    void onItemAction(int position);

    @Override
    default void onItemClick(int position) {
        onItemAction(position);
    }
}
