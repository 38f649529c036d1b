/*
 * Single callback that receives the adapter position of a tapped country.
 */
package app.adapters2;

/** Tap on a CountriesAdapter (country grid) cell; the listener runs the ad gate and then opens the country. */
public interface CountryAdapterListener {
    void onItemClick(int position);
}
