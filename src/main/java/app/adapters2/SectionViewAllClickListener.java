/*
 * Opens a full search screen from a section's "View all" link. kind picks the fragment and its
 * title string. The new fragment is added over the current one in R.id.fragment with a back-stack
 * entry, so Back returns to the hidden results.
 */
package app.adapters2;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.online.malawi.radio1.R;
import app.search.CategoriesFragment;
import app.search.CountriesFragment;
import app.search.PodcastsFragment;
import app.search.SearchRadioFragment;

/**
 * "View all" of a search result section: opens the full search of that kind for the same query
 * (AdConfig.searchText) over the search results: 0 categories, 1 countries, 2 podcasts, 3 radio.
 */
public final class SectionViewAllClickListener implements View.OnClickListener {
    public final HomeSectionAdapter adapter;
    public final int kind;

    public SectionViewAllClickListener(HomeSectionAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        int title;
        switch (kind) {
            case 0:
                fragment = new CategoriesFragment();
                title = R.string.search_categories;
                break;
            case 1:
                fragment = new CountriesFragment();
                title = R.string.search_countries;
                break;
            case 2:
                fragment = new PodcastsFragment();
                title = R.string.search_podcasts;
                break;
            // Kind 3 and any unknown kind open the radio search.
            default:
                fragment = new SearchRadioFragment();
                title = R.string.search_radio;
                break;
        }
        // The adapter's context must be an AppCompatActivity, or this cast throws.
        FragmentManager fm = ((AppCompatActivity) adapter.context).getSupportFragmentManager();
        String tag = adapter.context.getString(title);
        FragmentTransaction ft = fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Hiding rather than replacing keeps the results fragment and its state; popping the back
        // stack removes the added fragment and shows this one again.
        Fragment current = fm.findFragmentById(R.id.fragment);
        if (current != null) {
            ft.hide(current);
        }
        // The same string is both the fragment tag and the back-stack name.
        ft.add(R.id.fragment, fragment, tag).addToBackStack(tag).commit();
    }
}
