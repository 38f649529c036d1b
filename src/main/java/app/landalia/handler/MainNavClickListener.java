/*
 * Switches the main screen's sections with one listener class, where action codes 0 to 3 pick
 * Dashboard, Latest, Trending or Categories and any other code picks Recently. A click replaces
 * the fragment only when that section's toggle is not already active, so tapping the current
 * section does not rebuild it. The toggle views are updated on every click either way, with the
 * action's own index for codes 0 to 3 and 4 for the rest.
 */
package app.landalia.handler;

import android.view.View;

import app.online.malawi.radio1.R;
import app.radio.ui.CategoriesFragment;
import app.radio.ui.LatestFragment;
import app.radio.ui.RecentlyFragment;
import app.radio.ui.TrendingFragment;
import app.ui.DashboardFragment;

import lantevik.landalia.activity.MainActivity;

/**
 * Handles navigation button clicks in {@link MainActivity}.
 * <p>
 * Routes fragment navigation for Dashboard, Latest, Trending, Categories and Recently sections.
 */
public final class MainNavClickListener implements View.OnClickListener {

    public final int action;
    public final MainActivity activity;

    public MainNavClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Without the isActive check, a repeat tap would create a new DashboardFragment
                // and replace the one already shown.
                if (!activity.toggleHome.isActive()) {
                    activity.replaceFragment(new DashboardFragment(), activity.getString(R.string.dashboard), activity.fragmentManager);
                }
                // Runs whether or not the fragment was replaced.
                activity.updateToggleViews(0);
                break;

            case 1:
                if (!activity.toggleLatest.isActive()) {
                    activity.replaceFragment(new LatestFragment(), activity.getString(R.string.latest), activity.fragmentManager);
                }
                activity.updateToggleViews(1);
                break;

            case 2:
                if (!activity.toggleTrending.isActive()) {
                    activity.replaceFragment(new TrendingFragment(), activity.getString(R.string.trending), activity.fragmentManager);
                }
                activity.updateToggleViews(2);
                break;

            case 3:
                if (!activity.toggleCategories.isActive()) {
                    activity.replaceFragment(new CategoriesFragment(), activity.getString(R.string.categories), activity.fragmentManager);
                }
                activity.updateToggleViews(3);
                break;

            // The default branch catches 4 and every unmatched value, so an out-of-range code such
            // as 7 still opens Recently and passes 4 to updateToggleViews.
            default:
                if (!activity.toggleRecently.isActive()) {
                    activity.replaceFragment(new RecentlyFragment(), activity.getString(R.string.recently), activity.fragmentManager);
                }
                activity.updateToggleViews(4);
                break;
        }
    }
}
