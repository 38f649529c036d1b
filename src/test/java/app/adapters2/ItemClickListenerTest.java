/*
 * Robolectric tests tap premium and free station rows in the latest list and the home feed, and
 * check the gate between stored reward credit, rewarded ads and playback. Each tap is judged by
 * four things: the latest toast, the credit read back through AppStateHelper, whether a service
 * start was recorded, and the static AdConfig queue fields. setUp starts the host and empties the
 * static queue and tag. tearDown switches ads off, empties the queue and drops sticky EventBus
 * events, so the next test's MainActivity starts from the same state.
 */
package app.adapters2;

import static org.junit.Assert.*;

import ads.RewardedAdLoader;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.home.LatestRowViewHolder;
import app.home.RadioRowViewHolder;
import app.home.HomeRadioViewHolder;
import app.online.malawi.radio1.R;
import app.radio.ui.LatestFragment;
import app.radio.ui.LatestFragmentTest;
import app.storage.AppStateHelper;
import app.ui.DashboardHomeFragment;
import app.ui.DashboardHomeFragmentTest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import config.AdConfig;
import lantevik.landalia.activity.BillingSubscribeActivity;
import lantevik.landalia.activity.MainActivity;
import model.RadioItem;
import models.HomeSection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;
import testsupport.ListViews;

/** The premium gate of the list rows (modes 1, 2 and default) for a user without a subscription. */
@RunWith(RobolectricTestRunner.class)
public class ItemClickListenerTest {
    Application app;
    AppStateHelper prefs;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        // This helper reads the same stored credit that the row click handlers add to and spend,
        // so its getters show what each tap changed.
        prefs = new AppStateHelper(app, 26);
        // AdConfig keeps the queue in static fields, so tag and position checks only mean
        // something when every test starts from an empty list and an empty tag.
        AdConfig.playList.clear();
        AdConfig.playlistTag = "";
    }

    @After
    public void tearDown() {
        AdConfig.adsEnabled = false;
        AdConfig.playList.clear();
        // Sticky events are delivered again to every new subscriber, so one left over would reach
        // the next test's activity as soon as it registered.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    boolean played() {
        // getNextStartedService removes the oldest recorded start and returns null when none is
        // left, so each call judges exactly one tap; callers clear the record before the taps they
        // measure.
        return Shadows.shadowOf(app).getNextStartedService() != null;
    }

    static void tap(View v) throws Exception {
        v.performClick();
        // The pause lets work posted by the click handler run before the caller checks toasts,
        // dialogs and services.
        Host.idleFor(150);
    }

    /** Latest list (mode 1): no credit and no ad plays nothing but offers the plans; a rewarded ad pays credits and plays; a credit is spent per premium play. */
    @Test
    public void premiumListRowSpendsCreditOrEarnsItWithRewardAd() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        LatestFragment f = LatestFragmentTest.open(a);
        // These two checks pin row 3 to the premium station "22"; the taps below rely on that row
        // index.
        assertEquals("22", f.items.get(3).id);
        assertTrue(f.items.get(3).isPremium);
        RecyclerView rv = f.recyclerView;
        // Starts recorded while the activity opened are dropped, so the first played() reflects
        // only the tap below.
        Shadows.shadowOf(app).clearStartedServices();

        // With zero credit and no rewarded ad loaded, the tap shows "Display Failed", starts no
        // service and leaves the credit at 0.
        tap(ListViews.row(rv, 3).findViewById(R.id.rl_radio_list));
        assertEquals("Display Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(played());
        assertEquals(0, prefs.getRewardAdCredit());
        // no reward ad to show: the premium dialog; it closes, or opens the plans
        Dialog upsell = ShadowDialog.getLatestDialog();
        assertTrue(upsell.isShowing());
        // The close icon only dismisses the dialog; nothing is started.
        upsell.findViewById(R.id.iv_dialog_close).performClick();
        assertFalse(upsell.isShowing());
        tap(ListViews.row(rv, 3).findViewById(R.id.rl_radio_list));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_no).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(BillingSubscribeActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The next rewarded load is arranged to succeed, and the loader is run so an ad is ready
        // before the tap.
        RewardedAd.fillNextLoad();
        new RewardedAdLoader(a).loadAd();
        Host.idleFor(100);
        tap(ListViews.row(rv, 3).findViewById(R.id.rl_radio_list));
        assertTrue(AdConfig.rewardCredit > 0);
        assertEquals(AdConfig.rewardCredit, prefs.getRewardAdCredit());
        assertTrue(played());
        assertEquals(3, AdConfig.playPosition);
        assertEquals(LatestFragment.QUEUE_TAG, AdConfig.playlistTag);

        tap(ListViews.row(rv, 3).findViewById(R.id.rl_radio_list));
        assertEquals(AdConfig.rewardCredit - 1, prefs.getRewardAdCredit());
        assertTrue(played());
        // a free station costs nothing
        tap(ListViews.row(rv, 4).findViewById(R.id.rl_radio_list));
        assertEquals(AdConfig.rewardCredit - 1, prefs.getRewardAdCredit());
        assertEquals(4, AdConfig.playPosition);
        assertTrue(played());
    }

    /** Home feed rows: the radio row (mode 2) and the latest row (default) spend a credit, or without one play nothing. */
    @Test
    public void premiumHomeRowsSpendCreditOrPlayNothing() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardHomeFragment home = DashboardHomeFragmentTest.home(a);
        // The home rows are only tapped once startup has switched ads on.
        testsupport.Waits.until(() -> AdConfig.adsEnabled != null && AdConfig.adsEnabled);
        Shadows.shadowOf(app).clearStartedServices();

        // the server's radio section holds no premium station: its first one is made premium here
        HomeSection picks = (HomeSection) home.items.get(2);
        ((RadioItem) picks.radios.get(0)).isPremium = true;
        // Home row 2 holds its own horizontal RecyclerView; the station is taken from it by
        // adapter position.
        RecyclerView radios = ((RadioRowViewHolder) home.recyclerView.findViewHolderForAdapterPosition(2)).recyclerView;
        View station = ((HomeRadioViewHolder) radios.findViewHolderForAdapterPosition(0)).container;
        // One credit: the first tap spends it, plays and reports the new total in the toast; the
        // second tap finds 0 and plays nothing.
        prefs.addRewardAdCredit(1);
        tap(station);
        assertEquals(0, prefs.getRewardAdCredit());
        assertEquals("Your Total Credit (0)", ShadowToast.getTextOfLatestToast());
        assertEquals("home-Editor's Picks", AdConfig.playlistTag);
        assertTrue(played());
        tap(station);
        assertEquals("Display Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(played());

        // Row 7 is the latest row; its item 3 is already premium in the server data, so nothing
        // has to be changed before tapping it.
        RecyclerView latest = ((LatestRowViewHolder) home.recyclerView.findViewHolderForAdapterPosition(7)).recyclerView;
        HomeSection latestSection = (HomeSection) home.items.get(7);
        assertTrue(((RadioItem) latestSection.radios.get(3)).isPremium);
        tap(((app.home.RadioViewHolder) latest.findViewHolderForAdapterPosition(3)).itemLayout);
        assertEquals("Display Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(played());
        // With one credit added, the same tap spends it, tags the queue "home-" plus the section
        // title and plays from position 3.
        prefs.addRewardAdCredit(1);
        tap(((app.home.RadioViewHolder) latest.findViewHolderForAdapterPosition(3)).itemLayout);
        assertEquals(0, prefs.getRewardAdCredit());
        assertEquals("home-" + latestSection.title, AdConfig.playlistTag);
        assertEquals(3, AdConfig.playPosition);
        assertTrue(played());
    }
}
