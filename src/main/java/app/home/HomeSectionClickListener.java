/*
 * Opens a screen for a home section when its header is tapped. sectionType picks the fragment: 0
 * categories, 1 countries, 2 podcasts, and any other value a nested home fragment. Each branch
 * reads the section at the holder's current adapter position and puts its id in the fragment
 * arguments, except the general categories case. It then swaps the fragment inside R.id.fragment
 * in one back-stack transaction, sets the action bar title and calls
 * MainActivity.updateToggleViews. adapter.context must be a MainActivity, because it is cast to
 * both AppCompatActivity and MainActivity.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import app.radio.ui.CategoriesFragment;
import app.radio.ui.CountriesFragment;
import app.radio.ui.HomeFragment;
import app.radio.ui.PodcastsFragment;

import java.util.Objects;

import models.HomeSection;

import lantevik.landalia.activity.MainActivity;

public final class HomeSectionClickListener implements View.OnClickListener {

    /**
     * Only 0, 1 and 2 are matched exactly. Every other value, negative ones included, takes the
     * default branch.
     */
    public final int sectionType;
    public final HomeAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public HomeSectionClickListener(HomeAdapter adapter, RecyclerView.ViewHolder holder, int sectionType) {
        this.sectionType = sectionType;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        switch (sectionType){
            case 0: {
                String title;
                int toggleIndex;
                Fragment fragment = new CategoriesFragment();
                // Boolean.TRUE.equals treats a null showDetail as false. A section without the
                // flag opens the general categories list with no arguments and the plain
                // categories title. The holder must still be bound when tapped, since
                // getAbsoluteAdapterPosition is used directly as a list index.
                if (Boolean.TRUE.equals(((HomeSection) adapter.items.get(holder.getAbsoluteAdapterPosition())).showDetail)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ishome", true);
                    bundle.putString("id", ((HomeSection) adapter.items.get(holder.getAbsoluteAdapterPosition())).id);
                    fragment.setArguments(bundle);
                    title = ((HomeSection) adapter.items.get(holder.getAbsoluteAdapterPosition())).title;
                    // The detail case passes toggle index 5 and the general list passes 3. The
                    // same numbers are used by the other branches, which always pass 5.
                    toggleIndex = 5;
                } else {
                    title = adapter.context.getString(R.string.categories);
                    toggleIndex = 3;
                }
                FragmentManager fragmentManager = ((AppCompatActivity) adapter.context).getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The fragment removed is the one at index getBackStackEntryCount. With an empty
                // back stack that is index 0. After one pushed transaction it is index 1. This
                // relies on the fragment list holding one fragment per back-stack level above the
                // first one.
                ft.remove(((AppCompatActivity) adapter.context).getSupportFragmentManager().getFragments().get(((AppCompatActivity) adapter.context).getSupportFragmentManager().getBackStackEntryCount()));
                // The tag and the back-stack name are the same string, so the fragment can be
                // found with findFragmentByTag and popped by that name.
                ft.add(R.id.fragment, fragment, adapter.context.getString(R.string.categories));
                // Pushing the transaction lets Back reverse it, which restores the removed
                // fragment and drops the new one.
                ft.addToBackStack(adapter.context.getString(R.string.categories));
                // commit only schedules the transaction, so the title and toggle update below run
                // before the new fragment is attached.
                ft.commit();

                // requireNonNull throws NullPointerException if the activity has no action bar, so
                // the toggle update is then skipped.
                Objects.requireNonNull(((MainActivity) adapter.context).getSupportActionBar()).setTitle(title);
                ((MainActivity) adapter.context).updateToggleViews(toggleIndex);
            }
                break;
            case 1:{
                Fragment fragment = new CountriesFragment();
                Bundle bundle = new Bundle();
                // Countries, podcasts and the detail categories case all send "ishome" set to true
                // together with the section id.
                bundle.putBoolean("ishome", true);
                bundle.putString("id", ((HomeSection) adapter.items.get(holder.getAbsoluteAdapterPosition())).id);
                fragment.setArguments(bundle);

                FragmentManager fragmentManager = ((AppCompatActivity)adapter.context).getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.remove(((AppCompatActivity)adapter.context).getSupportFragmentManager().getFragments().get(((AppCompatActivity)adapter.context).getSupportFragmentManager().getBackStackEntryCount()));
                ft.add(R.id.fragment, fragment, adapter.context.getString(R.string.countries));
                ft.addToBackStack(adapter.context.getString(R.string.countries));
                ft.commit();

                // Unlike case 0, countries always uses the section's own title and toggle index 5.
                Objects.requireNonNull(((MainActivity) adapter.context).getSupportActionBar()).setTitle(((HomeSection) adapter.items.get(holder.getAbsoluteAdapterPosition())).title);
                ((MainActivity) adapter.context).updateToggleViews(5);
            }
                break;
            case 2:{
                Fragment fragment = new PodcastsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ishome", true);
                bundle.putString("id", ((HomeSection) adapter.items.get(holder.getAbsoluteAdapterPosition())).id);
                fragment.setArguments(bundle);

                FragmentManager fragmentManager = ((AppCompatActivity)adapter.context).getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.remove(((AppCompatActivity)adapter.context).getSupportFragmentManager().getFragments().get(((AppCompatActivity)adapter.context).getSupportFragmentManager().getBackStackEntryCount()));
                ft.add(R.id.fragment, fragment, adapter.context.getString(R.string.podcasts));
                ft.addToBackStack(adapter.context.getString(R.string.podcasts));
                ft.commit();

                // Podcasts follows the same steps as countries, but uses its own fragment class
                // and the podcasts string as tag and back-stack name.
                Objects.requireNonNull(((MainActivity) adapter.context).getSupportActionBar()).setTitle(((HomeSection) adapter.items.get(holder.getAbsoluteAdapterPosition())).title);
                ((MainActivity) adapter.context).updateToggleViews(5);
            }
                break;
            default:{
                Fragment fragment = new HomeFragment();
                Bundle bundle = new Bundle();
                // The default branch sends only the id, without "ishome", and tags the transaction
                // with the radio string.
                bundle.putString("id", ((HomeSection) adapter.items.get(holder.getAbsoluteAdapterPosition())).id);
                fragment.setArguments(bundle);

                FragmentManager fragmentManager = ((AppCompatActivity)adapter.context).getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.remove(((AppCompatActivity)adapter.context).getSupportFragmentManager().getFragments().get(((AppCompatActivity)adapter.context).getSupportFragmentManager().getBackStackEntryCount()));
                ft.add(R.id.fragment, fragment, adapter.context.getString(R.string.radio));
                ft.addToBackStack(adapter.context.getString(R.string.radio));
                ft.commit();
                // The title comes from the holder's view, not the section item. The holder must be
                // a RadioRowViewHolder, otherwise the cast throws ClassCastException.
                Objects.requireNonNull(((MainActivity) adapter.context).getSupportActionBar()).setTitle(((RadioRowViewHolder) holder).titleView.getText().toString());
                ((MainActivity) adapter.context).updateToggleViews(5);
            }
                break;
        }
    }
}
