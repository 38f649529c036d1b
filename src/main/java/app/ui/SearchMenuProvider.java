/*
 * Installs the search action on a screen's toolbar and wires its SearchView to the query listener
 * that kind selects from the hosting fragment, so one class serves every list screen.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import app.online.malawi.radio1.R;
import app.radio.ui.HomeFragment;
import app.radio.ui.LatestFragment;
import app.radio.ui.RecentlyFragment;
import app.radio.ui.TrendingFragment;

/**
 * The toolbar search of a list screen (menu_search). kind follows the screens' numbering: 1
 * categories, 2 countries, 3 latest, 4 podcasts, 5 recently played, 6 home collection, 7 trending,
 * 8 search results, 9/10/11 category/country/podcast search, 12 radio search, 13 dashboard home
 * feed (opens the global search). A submitted query
 * goes to the screen's own query listener, which opens or re-runs the matching search.
 */
public final class SearchMenuProvider implements MenuProvider {
    public final Fragment fragment;
    public final int kind;

    public SearchMenuProvider(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    private SearchView.OnQueryTextListener listener() {
        // kind must match the fragment's class, because each case casts. Kind 12, and any value
        // not listed, takes the default cast to SearchRadioFragment. Kinds 3, 5, 6 and 7 supply
        // their creditAction as the query listener.
        switch (kind) {
            case 1:
                return ((app.radio.ui.CategoriesFragment) fragment).searchListener;
            case 2:
                return ((app.radio.ui.CountriesFragment) fragment).searchListener;
            case 3:
                return ((LatestFragment) fragment).creditAction;
            case 4:
                return ((app.radio.ui.PodcastsFragment) fragment).searchListener;
            case 5:
                return ((RecentlyFragment) fragment).creditAction;
            case 6:
                return ((HomeFragment) fragment).creditAction;
            case 7:
                return ((TrendingFragment) fragment).creditAction;
            case 8:
                return ((app.search.SearchFragment) fragment).queryListener;
            case 9:
                return ((app.search.CategoriesFragment) fragment).queryListener;
            case 10:
                return ((app.search.CountriesFragment) fragment).queryListener;
            case 11:
                return ((app.search.PodcastsFragment) fragment).queryListener;
            case 13:
                return ((DashboardHomeFragment) fragment).searchListener;
            default:
                return ((app.search.SearchRadioFragment) fragment).queryListener;
        }
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // As with a fragment's options menu, a hidden screen (under a search opened over it) shows none.
        if (fragment.isHidden()) {
            return;
        }
        menuInflater.inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.menu_search);
        // The instanceof test is also false when there is no action view, so a menu without a
        // SearchView is left unwired.
        if (item != null && item.getActionView() instanceof SearchView) {
            SearchView searchView = (SearchView) item.getActionView();
            searchView.setQueryHint(fragment.getString(R.string.search));
            // The listener is read from the fragment each time the menu is created, not once in
            // the constructor.
            searchView.setOnQueryTextListener(listener());
        }
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Returning false leaves the item unconsumed, so the SearchView's own expand handling
        // still runs.
        return false;
    }
}
