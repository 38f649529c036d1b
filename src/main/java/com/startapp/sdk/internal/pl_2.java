package com.startapp.sdk.internal;

import android.app.Activity;

import app.radio.ui.LoadMoreListener;

/**
 * Deferred app task: kinds 16-19 load the next page of the category, country, podcast and radio
 * search screens (posted by LoadMoreListener); kind 24 recreates the activity after a purchase.
 */
public final class pl_2 implements Runnable {
    public final Object target;
    public final int kind;

    public pl_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                app.search.CategoriesFragment f = (app.search.CategoriesFragment) ((LoadMoreListener) target).target;
                f.isFirstLoad = true;
                f.loadCategories();
                break;
            }
            case 17: {
                app.search.CountriesFragment f = (app.search.CountriesFragment) ((LoadMoreListener) target).target;
                f.isFirstLoad = true;
                f.loadCountries();
                break;
            }
            case 18: {
                app.search.PodcastsFragment f = (app.search.PodcastsFragment) ((LoadMoreListener) target).target;
                f.isFirstLoad = true;
                f.loadPodcasts();
                break;
            }
            case 19: {
                app.search.SearchRadioFragment f = (app.search.SearchRadioFragment) ((LoadMoreListener) target).target;
                f.isRefreshing = true;
                f.loadSearchResults();
                break;
            }
            default:
                ((Activity) target).recreate();
                break;
        }
    }
}
