/*
 * Dispatches on kind. For kinds 20 and 21 the owner is a HomeSectionAdapter or a HomeAdapter, and
 * holder is the section row whose radio list was tapped. Every play path ends in play: it checks
 * the connection, records the section's list as the playback source, then routes the tap through
 * the interstitial gate. showTab spends a stored reward credit when one exists; otherwise it asks
 * for a reward ad, whose outcome returns through onCreditResult or onRadioPageChanged.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import app.adapters2.HomeSectionAdapter;
import app.home.HomeAdapter;
import app.home.HomeTabCallback;
import app.online.malawi.radio1.R;
import app.storage.AppStateHelper;
import config.AdConfig;
import models.HomeSection;
import network.CreditListener;
import network.RadioPageListener;
import utils.CommonUtils;

/**
 * Kind 3: the Play Billing product-params builder (c = product details, d = offer
 * token). Kinds 20 (HomeSectionAdapter radio row) and 21 (HomeAdapter trending row): row taps of a
 * home section's radio list; hideTab plays, showTab is a premium row of a non-subscriber (spend one
 * reward credit, or earn credit with a reward ad first).
 */
public final class p_2 implements HomeTabCallback, CreditListener, RadioPageListener {
    public final int kind;
    public final Object owner;
    public final RecyclerView.ViewHolder holder;
    public Object c;
    public Object d;

    public p_2(int kind) {
        this(kind, null, null);
    }

    public p_2(int kind, Object owner, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    private Context context() {
        // Any kind other than 20 is treated as having a HomeAdapter owner.
        return kind == 20 ? ((HomeSectionAdapter) owner).context : ((HomeAdapter) owner).context;
    }

    private ApiClient api() {
        ApiClient api = kind == 20 ? ((HomeSectionAdapter) owner).apiClient : ((HomeAdapter) owner).adHelper;
        // Falls back to a fresh ApiClient when the owner has none. A client made this way has a
        // null listener, so showInterstitialAd counts the click but calls no listener.
        return api != null ? api : new ApiClient(context());
    }

    private AppStateHelper prefs() {
        AppStateHelper prefs = kind == 20 ? ((HomeSectionAdapter) owner).appState : ((HomeAdapter) owner).database;
        // The same fallback applies to the preferences helper, built with the same 26 argument
        // used elsewhere.
        return prefs != null ? prefs : new AppStateHelper(context(), 26);
    }

    private void play(int position) {
        Context context = context();
        ApiClient api = api();
        // When offline, it shows a toast and returns before the playback source is touched, so
        // nothing changes.
        if (!api.isNetworkAvailable()) {
            CommonUtils.showToast(context, R.string.err_internet_not_connected, context, Toast.LENGTH_SHORT);
            return;
        }
        List sections = kind == 20 ? ((HomeSectionAdapter) owner).items : ((HomeAdapter) owner).items;
        // The section comes from the holder's current adapter position. The position argument
        // indexes the radio inside that section's list.
        HomeSection section = (HomeSection) sections.get(holder.getAbsoluteAdapterPosition());
        // Kind 20 plays from the section's radios; every other kind plays from its trendingRadios.
        ArrayList list = kind == 20 ? section.radios : section.trendingRadios;
        // The source tag is "home-" plus the section title, so a section titled Top gives
        // "home-Top".
        HomeAdapter.setPlaybackSource(position, "home-" + section.title, list);
        // The gate then calls the ApiClient's listener with this position and the radio string as
        // tag, after any interstitial closes.
        api.showInterstitialAd(position, context.getString(R.string.radio));
    }

    @Override
    public void hideTab(int position) {
        play(position);
    }

    @Override
    public void showTab(int position) {
        AppStateHelper prefs = prefs();
        // With 3 credits, one is spent, the radio plays, and the toast reads "Your Total Credit
        // (2)".
        if (prefs.getRewardAdCredit() != 0) {
            prefs.decrementRewardAdCredit();
            play(position);
            Toast.makeText(context(), "Your Total Credit (" + prefs.getRewardAdCredit() + ")", Toast.LENGTH_SHORT).show();
        } else {
            // With no credit, the reward ad's outcome arrives later through onCreditResult, or
            // through onRadioPageChanged when reward ads are off.
            api().showRewardAd(position, this);
        }
    }

    @Override
    public void onCreditResult(int position, boolean success) {
        if (success) {
            AppStateHelper prefs = prefs();
            // An earned reward adds AdConfig.rewardCredit and saves it. The row then plays without
            // spending a credit, so with rewardCredit 1 the total goes from 0 to 1.
            prefs.addRewardAdCredit(AdConfig.rewardCredit);
            prefs.saveCredit();
            play(position);
            Toast.makeText(context(), "Your Total Credit (" + prefs.getRewardAdCredit() + ")", Toast.LENGTH_SHORT).show();
        } else {
            // On failure the credit is unchanged and nothing plays.
            Toast.makeText(context(), "Display Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRadioPageChanged(int position) {
        // Reached when reward ads are off: the row plays directly and the credit is unchanged.
        play(position);
    }
}
