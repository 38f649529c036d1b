package app.adapters2;

/** Tap on a HomeAdapter (country grid) cell; the listener runs the ad gate and then opens the country. */
public interface CategoryClickListener {
    void onItemClick(int position);
}
