package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.online.malawi.radio1.R;

import java.util.Objects;

import lantevik.landalia.activity.MainActivity;

public class DashboardFragment extends Fragment {

    public FragmentManager fragmentManager;

    /**
     * Inflates the dashboard, puts a home fragment into R.id.fragment_dash through the parent
     * fragment manager, and sets the action bar title to the nav_home string.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        View mainView = inflater.inflate(R.layout.fragment_dashboard, container, false);

        fragmentManager = getParentFragmentManager();
        DashboardHomeFragment home_tag= new DashboardHomeFragment();
        String TAG_HOME = getString(R.string.nav_home);
        androidx.fragment.app.a_2 ft = fragments.TransactionFactory.newTransaction(fragmentManager, fragmentManager);
        // open transition
        ft.f = 4097;
        // The first branch runs only if nav_home and search resolve to the same text. Otherwise
        // the else branch is taken.
        if (TAG_HOME.equals(getString(R.string.search))){
            ft.i((Fragment) fragmentManager.c.f().get(fragmentManager.C()));
            ft.d(R.id.fragment_dash, home_tag, TAG_HOME, 1);
            ft.c(TAG_HOME);
        } else{
            ft.e(R.id.fragment_dash, home_tag, TAG_HOME);
        }
        ft.g(false);
        androidx.appcompat.app.a_2 actionBar = ((MainActivity) requireActivity()).g();
        // Throws NullPointerException before the title is set when the activity has no action bar.
        Objects.requireNonNull(actionBar);
        actionBar.h0(TAG_HOME);

        return mainView;
    }
}
