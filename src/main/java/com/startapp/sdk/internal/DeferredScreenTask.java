/*
 * Runnable whose kind decides what runs. For kinds 16 to 19, target must be a LoadMoreListener
 * whose own target is the matching search fragment; that fragment is flagged and asked to load.
 * Any other kind treats target as an Activity and recreates it.
 */
package com.startapp.sdk.internal;

import android.app.Activity;

import app.radio.ui.LoadMoreListener;

/**
 * Deferred app task: kinds 16-19 load the next page of the category, country, podcast and radio
 * search screens (posted by LoadMoreListener); kind 24 recreates the activity after a purchase.
 */
public final class DeferredScreenTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredScreenTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                app.search.CategoriesFragment fragment = (app.search.CategoriesFragment) ((LoadMoreListener) target).target;
                // The flag is set before the load call so the fragment sees it during the request.
                // Kinds 16 to 18 set isFirstLoad, while 19 sets isRefreshing.
                fragment.isFirstLoad = true;
                fragment.loadCategories();
                break;
            }
            case 17: {
                app.search.CountriesFragment fragment = (app.search.CountriesFragment) ((LoadMoreListener) target).target;
                fragment.isFirstLoad = true;
                fragment.loadCountries();
                break;
            }
            case 18: {
                app.search.PodcastsFragment fragment = (app.search.PodcastsFragment) ((LoadMoreListener) target).target;
                fragment.isFirstLoad = true;
                fragment.loadPodcasts();
                break;
            }
            case 19: {
                app.search.SearchRadioFragment fragment = (app.search.SearchRadioFragment) ((LoadMoreListener) target).target;
                fragment.isRefreshing = true;
                fragment.loadSearchResults();
                break;
            }
            // Every unmatched kind lands here, not just 24, so target must be an Activity or the
            // cast throws.
            default:
                ((Activity) target).recreate();
                break;
        }
    }
}
