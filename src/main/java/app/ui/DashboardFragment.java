/*
 * Hosts the dashboard: when its view is created, it puts a new DashboardHomeFragment into
 * R.id.fragment_dash through the parent fragment manager, tagged with the nav_home label, and sets
 * that label as the action bar title.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.online.malawi.radio1.R;

import java.util.Objects;

import lantevik.landalia.activity.MainActivity;

public class DashboardFragment extends Fragment {

    public FragmentManager fragmentManager;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        fragmentManager = getParentFragmentManager();
        DashboardHomeFragment homeFragment = new DashboardHomeFragment();
        String homeTag = getString(R.string.nav_home);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The hide-and-add path runs only when the nav_home and search strings are equal.
        // Otherwise the home fragment replaces whatever is in the container, without a back-stack
        // entry.
        if (homeTag.equals(getString(R.string.search))){
            ft.hide(fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount()));
            ft.add(R.id.fragment_dash, homeFragment, homeTag);
            ft.addToBackStack(homeTag);
        } else{
            ft.replace(R.id.fragment_dash, homeFragment, homeTag);
        }
        // commit is asynchronous, so the fragment is attached after this method returns.
        ft.commit();
        androidx.appcompat.app.ActionBar actionBar = ((MainActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle(homeTag);

        return view;
    }
}
