/*
 * Each tap builds a new fragment and removes the one at the back-stack-depth index in
 * R.id.fragment, adding the new one in a single back-stack transaction. The action bar title is
 * set to the same string used as the tag and the back-stack name. MainActivity's toggle views then
 * get index 1 for latest, 4 for recently and 2 for trending. A new fragment instance is created on
 * every tap, even when the same tab is already showing.
 */
package app.home;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.online.malawi.radio1.R;

import app.radio.ui.LatestFragment;
import app.radio.ui.RecentlyFragment;
import app.radio.ui.TrendingFragment;

import java.util.Objects;

import lantevik.landalia.activity.MainActivity;

/**
 * Replaces the top fragment with a home tab: 0 opens latest, 1 opens recently, and any other id
 * opens trending. adapter.context must be a MainActivity, otherwise the casts throw
 * ClassCastException.
 */
public final class HomeTabClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 are matched exactly, and every other value opens trending.
     */
    public final int id;
    public final HomeAdapter adapter;

    public HomeTabClickListener(HomeAdapter adapter, int id) {
        this.id = id;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View v) {
        switch (id){
            case 0:{
                Fragment fragment = new LatestFragment();
                FragmentManager fragmentManager = ((AppCompatActivity)adapter.context).getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // With no back-stack entries the fragment at index 0 is removed. After two pushed
                // transactions it is index 2. The list must therefore hold at least back-stack
                // count plus one fragments, or get throws IndexOutOfBoundsException.
                ft.remove(((AppCompatActivity)adapter.context).getSupportFragmentManager().getFragments().get(((AppCompatActivity)adapter.context).getSupportFragmentManager().getBackStackEntryCount()));
                // The tag equals the back-stack name, so the fragment can be found or popped by
                // that one string.
                ft.add(R.id.fragment, fragment, adapter.context.getString(R.string.latest));
                ft.addToBackStack(adapter.context.getString(R.string.latest));
                // commit is asynchronous, so the title and toggle changes below run before the
                // fragment is shown.
                ft.commit();
                Objects.requireNonNull(((MainActivity) adapter.context).getSupportActionBar()).setTitle(adapter.context.getString(R.string.latest));
                ((MainActivity) adapter.context).updateToggleViews(1);
                // Each case block ends with its own break, so no case falls through into the next.
                break;
            }
            case 1:{
                Fragment fragment = new RecentlyFragment();
                FragmentManager fragmentManager = ((AppCompatActivity)adapter.context).getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.remove(((AppCompatActivity)adapter.context).getSupportFragmentManager().getFragments().get(((AppCompatActivity)adapter.context).getSupportFragmentManager().getBackStackEntryCount()));
                ft.add(R.id.fragment, fragment, adapter.context.getString(R.string.recently));
                ft.addToBackStack(adapter.context.getString(R.string.recently));
                ft.commit();
                // Recently shows toggle index 4, which differs from the order of the case labels.
                Objects.requireNonNull(((MainActivity) adapter.context).getSupportActionBar()).setTitle(adapter.context.getString(R.string.recently));
                ((MainActivity) adapter.context).updateToggleViews(4);
                break;
            }
            default:{
                Fragment fragment = new TrendingFragment();
                FragmentManager fragmentManager = ((AppCompatActivity)adapter.context).getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.remove(((AppCompatActivity)adapter.context).getSupportFragmentManager().getFragments().get(((AppCompatActivity)adapter.context).getSupportFragmentManager().getBackStackEntryCount()));
                ft.add(R.id.fragment, fragment, adapter.context.getString(R.string.trending));
                ft.addToBackStack(adapter.context.getString(R.string.trending));
                ft.commit();
                // The trending title and toggle index 2 also apply to every id other than 0 and 1.
                Objects.requireNonNull(((MainActivity) adapter.context).getSupportActionBar()).setTitle(adapter.context.getString(R.string.trending));
                ((MainActivity) adapter.context).updateToggleViews(2);
                break;
            }
        }
    }
}
