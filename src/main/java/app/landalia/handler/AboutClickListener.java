/*
 * Click handler for the about screen. Its index is fixed at construction and picks one resource
 * string, which is passed with a first argument of 0 to apiClient.showInterstitialAd.
 */
package app.landalia.handler;

import android.view.View;

import app.online.malawi.radio1.R;

import api.ApiClient;

import lantevik.landalia.activity.AboutUsActivity;

public final class AboutClickListener implements View.OnClickListener {

    public final int index;
    public final AboutUsActivity activity;
    public final ApiClient apiClient;

    public AboutClickListener(AboutUsActivity activity, ApiClient apiClient, int index) {
        this.index = index;
        this.activity = activity;
        this.apiClient = apiClient;
    }

    @Override
    public void onClick(View v) {
        // Indexes 0 to 4 select the share, rate, website, contact and email strings. Any other
        // value, including a negative one, falls to the more_apps string.
        switch (index) {
            case 0 -> apiClient.showInterstitialAd(0, activity.getResources().getString(R.string.share));
            case 1 -> apiClient.showInterstitialAd(0, activity.getResources().getString(R.string.rate_the_app));
            case 2 -> apiClient.showInterstitialAd(0, activity.getResources().getString(R.string.website));
            case 3 -> apiClient.showInterstitialAd(0, activity.getResources().getString(R.string.contact));
            case 4 -> apiClient.showInterstitialAd(0, activity.getResources().getString(R.string.email));
            default -> apiClient.showInterstitialAd(0, activity.getResources().getString(R.string.more_apps));
        }
    }
}
