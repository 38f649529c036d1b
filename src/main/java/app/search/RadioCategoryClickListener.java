/*
 * Handles taps on the category search grid. The one-argument onItemClick asks the fragment's
 * loader for an interstitial, and the two-argument one starts RadioByActivity for that category
 * with its id and name.
 */
package app.search;

import android.content.Intent;

import app.online.malawi.radio1.R;

import app.adapters2.CategoryAdapterListener;
import listeners.ItemClickListener;
import lantevik.landalia.activity.RadioByActivity;

/**
 * Item click on {@link CategoriesFragment}.
 *  - Item = items.CategoryItem
 */
public final class RadioCategoryClickListener implements ItemClickListener, CategoryAdapterListener {
    public final CategoriesFragment fragment;

    public RadioCategoryClickListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.loader.showInterstitialAd(position,"");
    }

    @Override
    public void onItemClick(int position, String ad) {
        Intent intent = new Intent(fragment.getActivity(), RadioByActivity.class);
        intent.putExtra("type", fragment.requireActivity().getString(R.string.categories));
        // position must index an existing entry in the fragment's items, or get throws.
        intent.putExtra("id", (fragment.items.get(position).id));
        intent.putExtra("name", (fragment.items.get(position).name));
        fragment.requireActivity().startActivity(intent);
    }
}
