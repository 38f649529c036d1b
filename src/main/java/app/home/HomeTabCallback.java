/*
 * Callback that receives showTab and hideTab calls, each with a position.
 */
package app.home;

public interface HomeTabCallback {
    void showTab(int position);

    void hideTab(int position);
}
