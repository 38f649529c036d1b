/*
 * Serves as the reward-credit, page-change and search listener for the home, trending, latest and
 * recently played lists. fragment() resolves the host from target by kind, and play routes a
 * station position to that host's own start method. The credit and page callbacks both end in
 * play. A submitted search stores the query in AdConfig.searchText and stacks SearchRadioFragment
 * over the host.
 */
package app.handlers;

import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.online.malawi.radio1.R;
import app.radio.ui.HomeFragment;
import app.radio.ui.HomeLoadCallback;
import app.radio.ui.LatestFragment;
import app.radio.ui.RecentlyFragment;
import app.radio.ui.TrendingFragment;
import app.radio.ui.TrendingLoadCallback;
import app.search.SearchRadioFragment;
import app.storage.AppStateHelper;
import config.AdConfig;
import network.CreditListener;
import network.RadioPageListener;

/**
 * Reward credit and toolbar search of the station lists. kind 19/20: home collection (target
 * HomeLoadCallback / HomeFragment), 21/22: trending (TrendingLoadCallback / TrendingFragment),
 * 23: latest, 24: recently played (the fragment). A reward ad that paid adds AdConfig.rewardCredit
 * credits and plays the station; with reward ads off (onRadioPageChanged) it plays at once.
 * A search submitted in these lists opens the radio search with the query.
 */
public final class ActionHandler implements CreditListener, RadioPageListener, SearchView.OnQueryTextListener {
    public final Object target;
    public final int kind;

    public ActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kinds 19 and 21 hold a load callback whose fragment field is the host; every other kind
     * holds the Fragment itself.
     */
    private Fragment fragment() {
        switch (kind) {
            case 19:
                return ((HomeLoadCallback) target).fragment;
            case 21:
                return ((TrendingLoadCallback) target).fragment;
            default:
                return (Fragment) target;
        }
    }

    private void play(int position) {
        Fragment host = fragment();
        // A host detached from its activity cannot start playback, so the call is dropped.
        if (host.getActivity() == null) {
            return;
        }
        switch (kind) {
            case 19:
            case 20:
                HomeFragment.startPlayback((HomeFragment) host, position);
                break;
            case 21:
            case 22:
                ((TrendingFragment) host).startPlayback(position);
                break;
            case 23:
                ((LatestFragment) host).openItem(position);
                break;
            // Kind 24 and any unknown kind are treated as RecentlyFragment.
            default:
                ((RecentlyFragment) host).playItem(position);
                break;
        }
    }

    @Override
    public void onCreditResult(int position, boolean success) {
        Fragment host = fragment();
        if (host.getActivity() == null) {
            return;
        }
        if (success) {
            AppStateHelper prefs = new AppStateHelper(host.requireActivity(), 26);
            // Credit is added and saved before play starts, and the toast reads the total back
            // after both.
            prefs.addRewardAdCredit(AdConfig.rewardCredit);
            prefs.saveCredit();
            play(position);
            Toast.makeText(host.requireActivity(), "Your Total Credit (" + prefs.getRewardAdCredit() + ")", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(host.requireActivity(), "Display Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRadioPageChanged(int position) {
        play(position);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Fragment host = fragment();
        // Only spaces are encoded, e.g. "jazz fm" becomes "jazz%20fm". The radio search takes its
        // query from AdConfig.searchText, so it is set before the fragment is added.
        AdConfig.searchText = query.replace(" ", "%20");
        // The host is hidden, not replaced, and the search is added to the same container with a
        // back-stack entry, so Back removes it and shows the list again.
        FragmentManager fm = host.getParentFragmentManager();
        fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).hide(host)
                .add(R.id.fragment, new SearchRadioFragment(), host.getString(R.string.search_radio))
                .addToBackStack(host.getString(R.string.search_radio)).commit();
        // Returning true tells SearchView the submit is handled, so it runs no default search
        // action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // False leaves text changes to SearchView's default handling; nothing is searched while
        // typing.
        return false;
    }
}
