/*
 * Handles taps and ad outcomes for one row of the home adapter, and every path shares one play
 * routine. play checks the network, takes the HomeSection at the holder's current adapter
 * position, sets it as the playback queue, then goes through adHelper's interstitial step. Reward
 * credit is kept in adapter.database. showTab spends one credit when any remain; otherwise it asks
 * adHelper for a reward ad with this object as the CreditListener. A successful ad adds
 * AdConfig.rewardCredit and then plays.
 */
package callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeAdapter;
import app.home.HomeTabCallback;
import app.online.malawi.radio1.R;
import config.AdConfig;
import models.HomeSection;
import network.CreditListener;
import network.RadioPageListener;
import utils.CommonUtils;

/**
 * Row taps of the home feed's "latest" row: hideTab plays the station (queue "home-" + section
 * title, through the interstitial gate), showTab is a premium station of a non-subscriber, which
 * spends one reward credit or, with none left, offers a reward ad first.
 */
public final class ClickCallback implements HomeTabCallback, CreditListener, RadioPageListener {
    public final HomeAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ClickCallback(HomeAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    private void play(int position) {
        Context context = adapter.context;
        if (!adapter.adHelper.isNetworkAvailable()) {
            CommonUtils.showToast(context, R.string.err_internet_not_connected, context, Toast.LENGTH_SHORT);
            return;
        }
        // The position is read at tap time, not at bind time, so the section is correct even after
        // rows have moved. The item at that position must be a HomeSection.
        HomeSection section = (HomeSection) adapter.items.get(holder.getAbsoluteAdapterPosition());
        HomeAdapter.setPlaybackSource(position, "home-" + section.title, section.radios);
        adapter.adHelper.showInterstitialAd(position, context.getString(R.string.radio));
    }

    @Override
    public void hideTab(int position) {
        play(position);
    }

    @Override
    public void showTab(int position) {
        // Any non-zero credit counts as available. For example, with 1 credit the tap spends it
        // and plays, and the toast shows 0.
        if (adapter.database.getRewardAdCredit() != 0) {
            adapter.database.decrementRewardAdCredit();
            play(position);
            Toast.makeText(adapter.context, "Your Total Credit (" + adapter.database.getRewardAdCredit() + ")", Toast.LENGTH_SHORT).show();
        } else {
            adapter.adHelper.showRewardAd(position, this);
        }
    }

    @Override
    public void onCreditResult(int position, boolean success) {
        if (success) {
            adapter.database.addRewardAdCredit(AdConfig.rewardCredit);
            adapter.database.saveCredit();
            play(position);
            Toast.makeText(adapter.context, "Your Total Credit (" + adapter.database.getRewardAdCredit() + ")", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(adapter.context, "Display Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRadioPageChanged(int position) {
        play(position);
    }
}
