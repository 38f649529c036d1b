/*
 * Static fields that screens, adapters, the player service and the ad code read and write
 * directly, with no locking and no change notice except in addToPlaylist. The play queue fields
 * work together: playList holds the items, playPosition points into it, and playlistTag,
 * playlistChanged and resetAdapter tell the player when the queue it built for is stale. The ad
 * fields choose the network and the enabled placements, and the per-network id strings start
 * empty.
 */
package config;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import model.RadioItem;
import model.RecorderItem;
import models.DataEvent;

/**
 * Process-wide state: the play queue and its position, screen flags, and the app/ad configuration
 * that the config reply ("app_details") fills at start-up. Nothing here is persisted.
 */
public final class AdConfig {

    // --- Play queue ---
    /** Stations or episodes the player service plays, in order. */
    public static ArrayList<RadioItem> playList = new ArrayList<>();
    /** Index into playList of the current item. */
    public static int playPosition = 0;
    /** Key of the screen/list the queue was filled from (e.g. "FragmentTrending", "cat<name>"). */
    public static String playlistTag = "";
    /** Set when the queue was replaced, so the service rebuilds its media sources. */
    public static Boolean playlistChanged = Boolean.FALSE;
    /** A playback session was started (false again after stop). */
    public static Boolean isPlayed = Boolean.FALSE;
    /** True for live radio, false for podcast episodes. */
    public static Boolean isRadio = Boolean.TRUE;
    /** Forces the player pager to rebuild its adapter. */
    public static Boolean resetAdapter = Boolean.FALSE;

    /**
     * Appends to the current queue without changing playPosition, playlistTag or playlistChanged.
     * The event is sticky, so a subscriber that registers later still receives the last one
     * posted.
     */
    public static void addToPlaylist(List<RadioItem> items) {
        playList.addAll(items);
        // The player's pager reads the queue live, so it must hear of the change before its next layout.
        EventBus.getDefault().postSticky(new DataEvent("", "", null));
    }

    // --- Recordings ---
    public static ArrayList<RecorderItem> recordingList = new ArrayList<>();
    public static int recordingIndex = 0;
    public static Boolean isRecording = Boolean.FALSE;
    /**
     * Held only as references; nothing in this class opens or closes these streams.
     */
    public static InputStream recordingStream;
    public static OutputStream recordingOutput;

    // --- Screen state ---
    public static int nowPlayingScreen = 1;
    public static Boolean settingsChanged = Boolean.FALSE;
    public static Boolean themeChanged = Boolean.FALSE;
    public static Boolean isProfileUpdated = Boolean.FALSE;
    public static Boolean keepSeekUpdating = Boolean.TRUE;
    /** Last search query, spaces already replaced by %20. */
    public static String searchText = "";

    // --- App configuration (config reply) ---
    public static AboutConfig config;
    public static Boolean isRecentEnabled = Boolean.TRUE;
    public static Boolean singleRadioMode = Boolean.FALSE;
    public static int maxPage = 100;
    /** Plays added to the reward credit for one watched reward ad. */
    public static int rewardCredit = 1;

    // --- Ads ---
    public static Boolean adsEnabled = Boolean.FALSE;
    /** admob, applovin, startapp, unity, wortise, yandex or meta. */
    public static String adNetwork = "";
    public static Boolean isInterstitialAd = Boolean.FALSE;
    public static Boolean isRewardAd = Boolean.FALSE;
    /** An interstitial is shown on every interstitialClicks-th gated click. */
    public static int interstitialClicks = 5;
    /** A native ad every adCount items in lists and grids (kept even by the grids). */
    public static int adCount = 6;
    /** Placements (post_native, category_native, banner_home, search_page, category_details...) turned on. */
    public static ArrayList<String> adPlacements = new ArrayList<>();
    /** The app-open ad was shown in this process. */
    public static Boolean adShown = Boolean.FALSE;
    /**
     * Ad unit ids per network; each keeps its empty start value until code outside this class
     * assigns it. ActionHandler's native loader reads admobNativeId for both admob and meta.
     */
    public static String admobBannerId = "", admobNativeId = "", admobInterstitialId = "", admobRewardId = "", appOpenId = "";
    public static String applovinNativeId = "", applovinInterstitialId = "", applovinRewardId = "", applovinAppOpenId = "";
    public static String wortiseNativeId = "", wortiseInterstitialId = "", wortiseRewardId = "", wortiseAppOpenId = "";
    public static String unityInterstitialId = "", unityRewardId = "";
    public static String yandexInterstitialId = "";

    /**
     * Never instantiated; all state is static and lasts as long as the process.
     */
    private AdConfig() {
    }
}
