/*
 * Runs one static ExoPlayer that plays a radio playlist held in the shared AdConfig fields, driven
 * by intent actions that onStartCommand dispatches. onCreate must run first: it builds the player,
 * requests audio focus, registers receivers and opens the media session. startPlayback turns
 * AdConfig.playList into media sources, seeks to AdConfig.playPosition and plays; skipTrack moves
 * that position, wrapping around and checking premium entries. The player's callbacks publish
 * play, buffering and now-playing state as sticky EventBus events, build the notification on the
 * first ready state and hold a wake lock while audio plays. stopPlayer and onDestroy release these
 * resources and set the static player to null.
 */
package lantevik.landalia.activity;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Player.Commands;
import androidx.media3.common.MediaItem.LocalConfiguration;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import app.bridge.PlayerListener;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import timer.SleepTimer;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.hls.HlsMediaSource;

import app.online.malawi.radio1.R;


import com.android.billingclient.api.j0_2;
import com.google.android.material.navigation.e_2;
import com.wortise.ads.m7_2;

import app.storage.AppStateHelper;

import app.radio.ActionTask;
import app.radio.NamedFlag;
import app.radio.RecorderPlayer;

import androidx.media3.exoplayer.ExoPlayer;

import api.ApiClient;
import data.RecentDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import notification.NotificationPlayerListener;
import notification.PlayerNotificationHelper;



import lantevik.landalia.utils.receiver.MediaButtonIntentReceiver;

import app.dispatch4.TaggedCallbackHolder;

import app.landalia.callbacks.ActionRouter;


import handler.PhoneStateReceiver;
import app.landalia.handler.PlayerControlReceiver;

import app.callbacks2.AudioFocusListener;

import org.greenrobot.eventbus.EventBus;

import config.AdConfig;

import items.CategoryItem;
import model.RadioItem;

import androidx.media3.common.text.CueGroup;

import androidx.media3.datasource.DefaultHttpDataSource;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;



import stream.StreamUrlResolver;






import androidx.media3.exoplayer.DefaultRenderersFactory;


import compat.ReceiverCompat;

/**
 * Registered in onCreate as a listener on its own player, so the callbacks below run on the
 * player's application looper, which is the main looper for a player built in onCreate.
 */
public class PlayerService extends IntentService implements PlayerListener {

    /**
     * Bitmap last decoded by loadBitmapFromUrl; it stays null until a download decodes, because
     * BitmapFactory.decodeStream returns null for data it cannot read.
     */
    public Bitmap artwork;
    /**
     * loadBitmapFromUrl forwards a decoded bitmap through this only when it is non-null.
     */
    public j0_2 artworkCallback;
    /**
     * pendingPlay is set by startPlayback and skipTrack and cleared by the next ready state or by
     * skipTrack when nothing can play. bufferingPending is set on buffering after a first play and
     * cleared on the next ready state, so "buffering" posts come in true/false pairs.
     */
    public Boolean pendingPlay = false, bufferingPending = false;
    /**
     * Built lazily on the first ready state that follows a start or a skip; later ready states
     * reuse it.
     */
    public PlayerNotificationHelper notificationHelper;
    /**
     * Static so the static methods can reach it. It is set in onCreate and nulled by stopPlayer
     * and onDestroy. getDuration and isPlayerPlaying check for null, but togglePlayPause uses it
     * directly and so needs a created, not yet stopped, service.
     */
    public static ExoPlayer exoPlayer = null;

    /**Play or Pause music*/
    public static void togglePlayPause() {
        // Flips the intent to play rather than the actual playing state, so a toggle while
        // buffering still switches between play and pause.
        exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
        // Posts the value read back from the player after the flip.
        notifyPlayPause(exoPlayer.getPlayWhenReady());
        // Recording is closed on every toggle, both into play and into pause.
        stopRecording();
    }

    /**Closes the recorder streams when the recorder flag is set*/
    public static void stopRecording() {
        // Boolean.TRUE.equals treats a null flag as false, so an unset flag never closes the
        // streams.
        if (Boolean.TRUE.equals(AdConfig.isRecording)) {
            RecorderPlayer.closeStreams();
        }
    }

    /**Duration of the current item, or 0 without a player*/
    public static long getDuration() {
        // Without a player the result is 0. With a player whose item has an unknown length, as
        // with many live streams, media3 returns C.TIME_UNSET instead.
        if (exoPlayer == null) {
            return 0;
        }
        return exoPlayer.getDuration();
    }

    /**Play or Pause track*/
    public static void notifyPlayPause(Boolean flag) {

        try {

            // postSticky keeps only the latest event of each class, so this empty CategoryItem
            // replaces any earlier one for subscribers that register later.
            EventBus.getDefault().postSticky(new CategoryItem("", "", null));

            // Every NamedFlag post shares one sticky slot whatever its tag, so a late subscriber
            // sees only the newest of the "playicon", "buffer" and "buffering" flags.
            EventBus.getDefault().postSticky(new NamedFlag(flag, "playicon"));

        } catch (Exception e) {
            // Errors from posting are logged and not thrown, so callers such as stopPlayer and
            // onPlayerError go on with their teardown.
            Log.e("PlayerService", "Error changePlayPause", e);
        }
    }

    /**Posts the buffering state*/
    public static void notifyBuffering(Boolean flag) {
        // The empty CategoryItem goes out only when buffering ends; a null flag posts neither it
        // nor a false.
        if (Boolean.FALSE.equals(flag)) {
            EventBus.getDefault().postSticky(new CategoryItem("", "", null));
        }
        // Uses the tag "buffer" for start-up loading; buffering during playback uses "buffering",
        // posted from onPlaybackStateChanged.
        EventBus.getDefault().postSticky(new NamedFlag(flag, "buffer"));
    }

    public static Boolean isPlayerPlaying() {
        // Reports the intent to play, so it is true while the stream is still buffering or not yet
        // prepared.
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    public static PlayerService instance;
    /**
     * Returns the static instance and constructs one if none is set. An object made here has not
     * gone through onCreate, so connectionChecker, audioManager, settingsManager and the other
     * fields set there stay null on it.
     */
    public static PlayerService getInstance() {
        if (instance == null) {
            instance = new PlayerService();
        }
        return instance;
    }

    /**
     * Created and set active in onCreate; on the first ready state its platform token is handed to
     * the notification helper.
     */
    public MediaSessionCompat mediaSession;
    /**
     * Registered with the AudioManager in onCreate and unregistered in stopPlayer and onDestroy.
     */
    public ComponentName mediaButtonReceiverName;
    /**
     * Receives the notification's previous, next and stop broadcasts; only onDestroy unregisters
     * it.
     */
    public PlayerControlReceiver mediaActionReceiver;
    public AudioManager audioManager;
    /**
     * A partial wake lock that is not reference counted, taken and dropped in onIsPlayingChanged.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Checked before ACTION_NEXT and ACTION_PREVIOUS so that a skip without a network shows a
     * toast and leaves the player alone.
     */
    public ApiClient connectionChecker;
    /**
     * Made again on each startPlayback call and read by buildMediaSources, so buildMediaSources
     * must run after startPlayback has set it.
     */
    public DefaultHttpDataSource.Factory httpDataSourceFactory;

    public PlayerService() {
        // onStartCommand is overridden without calling super, so IntentService never queues
        // intents for its worker thread and onHandleIntent never runs.
        super(null);
    }

    public final TaggedCallbackHolder playerEventListener = new TaggedCallbackHolder(this, 18);
    /**
     * Registered in onCreate for PHONE_STATE broadcasts.
     */
    public final PhoneStateReceiver phoneStateReceiver = new PhoneStateReceiver();
    public final ActionRouter notificationAdapter = new ActionRouter(this, 14);
    /**
     * Registered in onCreate for ACTION_AUDIO_BECOMING_NOISY, which the platform sends when audio
     * output is about to move to the speaker.
     */
    public final PlayerControlReceiver noisyReceiver = new PlayerControlReceiver(this, 0);
    /**
     * Receives focus changes from the request in onCreate; stopPlayer and onDestroy abandon it.
     */
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this, 1);

    @Override
    public void onCreate() {

        // These helpers use the application context, so they do not hold on to the service object.
        connectionChecker = new ApiClient(getApplicationContext());
        recentStore = new RecentDatabase(getApplicationContext());
        settingsManager = new AppStateHelper(getApplicationContext(), 26);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Focus is requested once, when the service is created, for the music stream with a full
        // gain; the returned result is not read.
        audioManager.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
        );

        mediaButtonReceiverName = new ComponentName(getPackageName(), MediaButtonIntentReceiver.class.getName());
        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiverName);

        // A failed registration is logged and creation goes on. onDestroy then tries to unregister
        // a receiver that was never registered, which throws and is caught there.
        try {
            registerReceiver(phoneStateReceiver, new IntentFilter("android.intent.action.PHONE_STATE"));
            registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        } catch (Exception e) {
            Log.e("PlayerService", "Error registering receivers", e);
        }

        new DefaultRenderersFactory(this);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(getApplicationContext());
        // The builder may be used only once; build() fails on a second use.
        exoPlayer = builder.build();

        // Lets this service's overrides below react to state changes, errors and isPlaying
        // changes.
        exoPlayer.addListener(this);

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off; the class name is its
        // tag.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        // Without reference counting a single release frees the lock however many times it was
        // acquired, and onIsPlayingChanged also checks isHeld before each call.
        wakeLock.setReferenceCounted(false);

        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build();

        // The second argument is false so the player does not handle audio focus itself; focus is
        // requested by hand in onCreate.
        exoPlayer.setAudioAttributes(audioAttributes, false);

        mediaSession = new MediaSessionCompat(this, getResources().getString(R.string.app_name));

        mediaSession.setActive(true);

        mediaActionReceiver = new PlayerControlReceiver(this, 1);
        // Both branches build the same filter and differ only in the call used to register it,
        // which is ReceiverCompat on Android 13 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("androidx.media3.ui.notification.prev");
            filter.addAction("androidx.media3.ui.notification.next");
            filter.addAction("androidx.media3.ui.notification.next");
            filter.addAction("androidx.media3.ui.notification.stop");
            ReceiverCompat.registerReceiver(this, mediaActionReceiver, filter);
        } else {
            IntentFilter filter = new IntentFilter();
            filter.addAction("androidx.media3.ui.notification.prev");
            filter.addAction("androidx.media3.ui.notification.next");
            filter.addAction("androidx.media3.ui.notification.next");
            filter.addAction("androidx.media3.ui.notification.stop");
            registerReceiver(mediaActionReceiver, filter);
        }

        // IntentService.onCreate starts its worker thread; it runs here only after the player and
        // the receivers have been set up.
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        try {
            // Recording is closed and the played flag cleared before release, so no later callback
            // sees a released player as played.
            stopRecording();
            AdConfig.isPlayed = false;
            if (exoPlayer != null) {
                // Releasing frees the decoders and network connections; nulling the field lets the
                // static getters report "no player".
                exoPlayer.release();
                exoPlayer = null;
            }
            // If stopPlayer already ran, these calls find the focus given up and the receivers
            // unregistered; the exception that follows is logged and the second block still runs.
            try {
                audioManager.abandonAudioFocus(audioFocusListener);
                audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiverName);
                unregisterReceiver(phoneStateReceiver);
                unregisterReceiver(noisyReceiver);
            } catch (Exception e) {
                Log.e("PlayerService", "Error onDestroy", e);
            }
            stopForeground(true);
            stopSelf();
        } catch (Exception e) {
            Log.e("PlayerService", "Error onDestroy", e);
        }
        // Kept apart from the block above so that a failure there does not skip unregistering the
        // action receiver, freeing the wake lock or closing the recent store.
        try {
            unregisterReceiver(mediaActionReceiver);
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            recentStore.close();
        } catch (Exception e) {
            Log.e("PlayerService", "Error onDestroy", e);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A sticky service that the system restarts gets a null intent, so there is nothing to do
        // beyond staying sticky.
        if (intent == null) return START_STICKY;

        try {

            String action = intent.getAction();

            // An intent with no action is ignored in the same way.
            if (action == null) return START_STICKY;

            // Each case uses the player or the helpers set up in onCreate; an exception from any
            // case, such as a missing extra, is logged by the catch below.
            switch (action) {
                case "action.ACTION_STOP":

                    stopPlayer(intent);
                    break;

                case "action.ACTION_PLAY":

                    startPlayback();
                    break;

                case "action.ACTION_TOGGLE":

                    togglePlayPause();
                    break;

                case "action.ACTION_NEXT":
                    // Next and previous need a network because the new entry's stream has to be
                    // fetched.
                    if (connectionChecker.isNetworkAvailable()) {
                        skipTrack(true);
                        // skipTrack may only resume the existing timeline through
                        // setPlayWhenReady. This seek moves the player to the newly chosen index
                        // in every case. C.TIME_UNSET (Long.MIN_VALUE + 1) is the media3
                        // "time unset" value, so the window starts at its default position.
                        exoPlayer.seekTo(AdConfig.playPosition, C.TIME_UNSET);
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                    }
                    break;

                case "action.ACTION_PREVIOUS":
                    if (connectionChecker.isNetworkAvailable()){
                        skipTrack(false);
                        exoPlayer.seekTo(AdConfig.playPosition, C.TIME_UNSET);
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                    }
                    break;

                case "action.ACTION_SEEKTO":
                    // The "seekto" extra is a position in milliseconds within the item now
                    // playing.
                    long seekPosition = intent.getExtras().getLong("seekto");
                    exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), (int) seekPosition);
                    break;

                case "action.ACTION_START_TIMER":
                    // sleepTime holds an absolute end time in epoch milliseconds. With an end set
                    // 10 minutes ahead the remaining time is 600000; an end already past gives a
                    // negative value.
                    long remainingTime = ((SharedPreferences) settingsManager.secondary).getLong("sleepTime", 0L) - System.currentTimeMillis();
                    // A running timer is replaced, so only the latest end time stops playback.
                    if (sleepTimer != null) {
                        sleepTimer.cancel();
                    }
                    sleepTimer = new SleepTimer(PlayerService.this, remainingTime);
                    sleepTimer.start();
                    break;

                case "action.ACTION_STOP_TIMER":
                    // Clearing the field means a later ACTION_START_TIMER has no old timer to
                    // cancel.
                    if (sleepTimer != null) {
                        sleepTimer.cancel();
                        sleepTimer = null;
                    }
                    break;

            }

        } catch (Exception e) {
            Log.e("PlayerService", "Error onStartCommand", e);
        }

        // START_STICKY asks the system to recreate the service after it is killed, with the null
        // intent handled at the top.
        return START_STICKY;
    }

    /**
     * Stops playback, releases the player and sets exoPlayer to null. Static callers must then
     * treat it as absent, as getDuration and isPlayerPlaying do.
     */
    public void stopPlayer(Intent intent) {
        try {
            new e_2(this, 14);
            // When the stored timer flag is on, the saved sleep timer is turned off through
            // settingsManager so that it does not outlive the stop.
            SharedPreferences sharedPreferences = getSharedPreferences("APPLICATION_ID_app_settings", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            Boolean isTimerOn = Boolean.TRUE.equals(sharedPreferences.getBoolean("isTimerOn", false));
            if (isTimerOn) {
                settingsManager.saveSleepTimer(false, 0,0);
            }
            // Clearing isPlayed means no "buffering" events are posted until a new start reaches
            // the ready state.
            AdConfig.isPlayed = false;
            // Playback is paused and the pause posted before the release, so subscribers see a
            // paused state while the player still exists.
            exoPlayer.setPlayWhenReady(false);
            notifyPlayPause(false);
            exoPlayer.stop();
            exoPlayer.release();
            // From here on the static field is null; any later action that needs the player fails
            // in onStartCommand's catch.
            exoPlayer = null;
            stopRecording();
        } catch (Exception e) {
            Log.e("PlayerService", "Error stop", e);
        }

        // Released in a block of its own so that a failure in the player teardown above does not
        // skip giving up focus and unregistering receivers.
        try {
            audioManager.abandonAudioFocus(audioFocusListener);
            audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiverName);
            unregisterReceiver(phoneStateReceiver);
            unregisterReceiver(noisyReceiver);
        } catch (Exception e) {
            Log.e("PlayerService", "Error Receiver AudioManager", e);
        }

        try {
            // stopForeground(true) also removes the notification. When the service ends, onDestroy
            // runs and repeats the teardown, and its failures are logged there.
            stopService(intent);
            stopForeground(true);
            stopSelf();
        } catch (Exception e) {
            Log.e("PlayerService", "Error stop", e);
        }
    }

    public AppStateHelper settingsManager;
    public SleepTimer sleepTimer;
    public RecentDatabase recentStore;

    /**Skipping to track next and previous*/
    public void skipTrack(boolean isNext) {

        // Set before anything else so that the ready state of whichever entry is chosen posts it
        // as now playing.
        pendingPlay = true;
        notifyBuffering(true);

        // The position and list are shared statics, so other parts of the app see the new position
        // as soon as it is stored below.
        int currentIndex = AdConfig.playPosition;
        ArrayList<RadioItem> playlist = AdConfig.playList;
        int playlistSize = playlist.size();

        if (playlistSize > 0) {

            if (isNext) {

                // Wraps forward: with 5 entries, index 4 goes to (4+1)%5 = 0.
                currentIndex = (currentIndex + 1) % playlistSize;
            } else {

                // Wraps backward: with 5 entries, index 0 goes to 4 and index 3 goes to 2.
                currentIndex = (currentIndex > 0) ? currentIndex - 1 : playlistSize - 1;
            }

            // Stored before the premium check so that playOrStartTrack, startPlayback and the seek
            // in onStartCommand all use the chosen index.
            AdConfig.playPosition = currentIndex;

            // Subscribers play any entry. Other users spend one reward credit per premium entry.
            // Without credit, a premium entry is passed over by stepping forward, even when the
            // request was "previous"; when every entry is premium, the position goes back to the
            // player's own entry and the loading state ends.
            if (Boolean.TRUE.equals(settingsManager.isSubscribed())) {

                playOrStartTrack();
            } else {

                // An entry whose isPremium is null counts as free.
                if (Boolean.TRUE.equals(playlist.get(currentIndex).isPremium)) {
                    if (settingsManager.getRewardAdCredit() > 0) {

                        settingsManager.decrementRewardAdCredit();
                        playOrStartTrack();
                    } else if (playlist.stream().anyMatch(radio -> !Boolean.TRUE.equals(radio.isPremium))) {

                        // The recursion stops because at least one free entry exists and each call
                        // moves one step forward. With [free, premium, premium] at index 0, next
                        // goes to 1, then 2, then wraps to the free entry at 0 and plays it.
                        skipTrack(true);
                    } else {

                        // Every entry is premium and there is no credit, so the position goes back
                        // to the entry the player holds.
                        AdConfig.playPosition = exoPlayer.getCurrentMediaItemIndex();
                        pendingPlay = false;
                        notifyBuffering(false);
                    }

                } else {

                    playOrStartTrack();
                }
            }
        } else {

            // With an empty list the position is left as it is, and the buffering state posted
            // above is not cleared here.
            Log.e("PlayerService", "Playlist is empty. Cannot navigate to the next radio.");
        }
    }

    /**Resumes the loaded playlist, or loads it when empty*/
    public void playOrStartTrack() {
        // An empty timeline means no sources are loaded, so a full load is needed.
        if (exoPlayer.getCurrentTimeline().getWindowCount() == 0) {
            startPlayback();
        } else {
            // A loaded timeline is only resumed, without a seek; callers in onStartCommand seek to
            // AdConfig.playPosition after this returns.
            exoPlayer.setPlayWhenReady(true);
        }
    }

    /**Load data to player and play the current position*/
    public void startPlayback() {
        // Cleared by the first ready state, which then posts the now-playing item and builds the
        // notification.
        pendingPlay = true;
        notifyBuffering(pendingPlay);
        stopRecording();
        try {

            // A new factory on each call. Cross-protocol redirects let http and https streams
            // redirect to each other, and POST is kept on a 302 redirect.
            httpDataSourceFactory = new DefaultHttpDataSource.Factory();
            httpDataSourceFactory.setAllowCrossProtocolRedirects(true);
            httpDataSourceFactory.setKeepPostFor302Redirects(true);

            // Util.getUserAgent combines the given name with the app version and the platform
            // release to form the User-Agent header.
            httpDataSourceFactory.setUserAgent(Util.getUserAgent(getApplicationContext(), "LandaLiaApp"));

            // Sources are rebuilt when the playlist-changed flag is true, the timeline is empty,
            // or the position lies past the loaded windows; with 3 windows and position 5 they are
            // rebuilt. The flag is not cleared here, so while it stays true each call rebuilds.
            if (!Boolean.TRUE.equals(AdConfig.playlistChanged) && exoPlayer.getCurrentTimeline().getWindowCount() != 0) {

                if (AdConfig.playPosition >= exoPlayer.getCurrentTimeline().getWindowCount()) {
                    buildMediaSources();
                }
            } else {
                buildMediaSources();
            }

            // start position unset
            exoPlayer.seekTo(AdConfig.playPosition, C.TIME_UNSET);

            // prepare also retries a player left idle by an earlier error.
            exoPlayer.prepare();

            exoPlayer.setPlayWhenReady(true);

            // The entry is recorded when playback is requested, before it is known to play.
            addCurrentToRecent();

        } catch (Exception e) {
            Log.e("PlayerService", "Error startNewSong", e);
        }
    }

    /**Builds one media source per playlist entry*/
    public void buildMediaSources() {
        // One source is built per entry, in list order, so a window index equals a playlist index
        // and seekTo(playPosition) picks the right entry.
        List<MediaSource> mediaSources = new ArrayList<>();

        for (RadioItem item : AdConfig.playList) {

            MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
            metadataBuilder.setTitle(item.title);
            metadataBuilder.setSubtitle(item.catName);
            metadataBuilder.setDescription("Media description for item " + item.title);

            MediaMetadata mediaMetadata = metadataBuilder.build();

            String playableUrl = item.streamUrl;

            LocalConfiguration localConfig = null;

            MediaSource mediaSource;

            // Checked before ".m3u" because ".m3u" is also contained in ".m3u8"; in the other
            // order HLS URLs would be sent through the playlist resolver.
            if (playableUrl.contains(".m3u8")) {

                Uri uri = Uri.parse(playableUrl);
                MediaItem mediaItem = new MediaItem.Builder().setMediaId("").setUri(uri).setMediaMetadata(mediaMetadata).build();
                localConfig = mediaItem.localConfiguration;

                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(httpDataSourceFactory);
                // For a non-null URI the media item always has a local configuration, so this
                // check fails only when no URI was set.
                Objects.requireNonNull(localConfig);

                mediaSource = factory.createMediaSource(mediaItem);

            } else if (playableUrl.contains(".m3u") || playableUrl.contains("yp.shoutcast.com/sbin/tunein-station.m3u?id=")) {

                // The playlist URL is passed to StreamUrlResolver with the "m3u" format; a null
                // result leaves the item without a URI.
                playableUrl = StreamUrlResolver.resolve(playableUrl, "m3u");

                Uri uri;
                if (playableUrl == null) {
                    uri = null;
                } else {
                    uri = Uri.parse(playableUrl);
                }
                MediaItem mediaItem = new MediaItem.Builder().setMediaId("").setUri(uri).setMediaMetadata(mediaMetadata).build();
                localConfig = mediaItem.localConfiguration;

                // A null URI gives a null localConfiguration and this throws. The exception leaves
                // the loop, so setMediaSources is not reached and startPlayback's catch logs it.
                Objects.requireNonNull(localConfig);

                mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem);

            } else if (playableUrl.contains(".pls") || playableUrl.contains("listen.pls?sid=") || playableUrl.contains("yp.shoutcast.com/sbin/tunein-station.pls?id=")) {

                // Handled in the same way as the m3u branch, with the "pls" format.
                playableUrl = StreamUrlResolver.resolve(playableUrl, "pls");

                Uri uri;
                if (playableUrl == null) {
                    uri = null;
                } else {
                    uri = Uri.parse(playableUrl);
                }
                MediaItem mediaItem = new MediaItem.Builder().setMediaId("").setUri(uri).setMediaMetadata(mediaMetadata).build();
                localConfig = mediaItem.localConfiguration;

                Objects.requireNonNull(localConfig);

                mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem);

            }
            else {

                // Every other URL is played as a single progressive stream.
                Uri uri = Uri.parse(playableUrl);
                MediaItem mediaItem = new MediaItem.Builder().setMediaId("").setUri(uri).setMediaMetadata(mediaMetadata).build();
                localConfig = mediaItem.localConfiguration;
                Objects.requireNonNull(localConfig);

                mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem);

            }

            mediaSources.add(mediaSource);
        }

        // Replaces the player's whole list and resets its position; startPlayback then seeks to
        // AdConfig.playPosition.
        exoPlayer.setMediaSources(mediaSources);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    /**
     * The states are the media3 Player states (3 ready, 2 buffering, 4 ended). On every ready
     * state, playWhenReady is forced to true.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // 3: ready
        if (playbackState == Player.STATE_READY) {

            exoPlayer.setPlayWhenReady(true);
            // Only the first ready state after startPlayback or skipTrack does the work below;
            // later ready states after a rebuffer skip it.
            if (Boolean.TRUE.equals(pendingPlay)) {

                pendingPlay = false;

                // With isPlayed true, later buffering states are reported through the "buffering"
                // flag.
                AdConfig.isPlayed = true;
                notifyBuffering(pendingPlay);

                // Posts the entry at the current position as the sticky now-playing event, so the
                // position must lie within the list.
                EventBus.getDefault().postSticky(AdConfig.playList.get(AdConfig.playPosition));

                if (notificationHelper == null) {

                    String notificationChannelId = getResources().getString(R.string.app_name);

                    // Notification channels exist from Android O; creating a channel that already
                    // exists does not make a second one.
                    if (Util.SDK_INT >= Build.VERSION_CODES.O) {

                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                        m7_2.p();
                        NotificationChannel channel = m7_2.d(
                                notificationChannelId,
                                getString(R.string.app_name)
                        );

                        channel.setDescription(getString(R.string.app_name));
                        notificationManager.createNotificationChannel(channel);
                    }

                    notificationHelper = new PlayerNotificationHelper(
                            PlayerService.this,
                            notificationChannelId,
                            notificationAdapter,
                            playerEventListener
                    );

                    // attach the player to the notification; both must run on the main looper
                    ExoPlayer newPlayer = exoPlayer;
                    // The helper is driven from the main looper, so the call must come from the
                    // main thread and the player must use that looper.
                    Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
                    Assertions.checkArgument(newPlayer == null || newPlayer.getApplicationLooper() == Looper.getMainLooper());
                    Player oldPlayer = notificationHelper.player;
                    // Moves the helper's listener from any old player to this one, and stops the
                    // notification only when it is switched to no player.
                    if (oldPlayer != newPlayer) {
                        NotificationPlayerListener listener = notificationHelper.playerListener;
                        if (oldPlayer != null) {
                            oldPlayer.removeListener(listener);
                            if (newPlayer == null) {
                                notificationHelper.stopNotification();
                            }
                        }
                        notificationHelper.player = newPlayer;
                        if (newPlayer != null) {
                            Objects.requireNonNull(listener);
                            newPlayer.addListener(listener);
                            Handler handler = notificationHelper.mainHandler;
                            // Queues message 1 only when none is pending, so repeated attaches do
                            // not stack updates.
                            if (!handler.hasMessages(1)) {
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }

                    // Each block writes a setting only when it differs and then invalidates. The
                    // result is top priority, stop, next, previous and play/pause on, next and
                    // previous in the compact view, and fast-forward and rewind off.
                    if (notificationHelper.priority != NotificationCompat.PRIORITY_MAX) {
                        notificationHelper.priority = NotificationCompat.PRIORITY_MAX;
                        notificationHelper.invalidate();
                    }
                    if (!notificationHelper.useStopAction) {
                        notificationHelper.useStopAction = true;
                        notificationHelper.invalidate();
                    }
                    if (notificationHelper.useFastForwardAction) {
                        notificationHelper.useFastForwardAction = false;
                        notificationHelper.invalidate();
                    }
                    if (notificationHelper.useRewindAction) {
                        notificationHelper.useRewindAction = false;
                        notificationHelper.invalidate();
                    }
                    if (!notificationHelper.useNextAction) {
                        notificationHelper.useNextAction = true;
                        notificationHelper.invalidate();
                    }
                    if (!notificationHelper.usePreviousAction) {
                        notificationHelper.usePreviousAction = true;
                        notificationHelper.invalidate();
                    }
                    if (!notificationHelper.usePlayPauseActions) {
                        notificationHelper.usePlayPauseActions = true;
                        notificationHelper.invalidate();
                    }
                    if (!notificationHelper.useNextActionInCompactView) {
                        notificationHelper.useNextActionInCompactView = true;
                        notificationHelper.invalidate();
                    }
                    if (!notificationHelper.usePreviousActionInCompactView) {
                        notificationHelper.usePreviousActionInCompactView = true;
                        notificationHelper.invalidate();
                    }

                    // The compat token is unwrapped to the platform MediaSession.Token that the
                    // helper keeps; it invalidates only when the token changes.
                    MediaSessionCompat.Token sessionToken = mediaSession.getSessionToken();
                    MediaSession.Token token = (MediaSession.Token) sessionToken.getToken();
                    if (!Objects.equals(notificationHelper.mediaSessionToken, token)) {
                        notificationHelper.mediaSessionToken = token;
                        notificationHelper.invalidate();
                    }

                    // Both branches run the same task, so the first ready state and later starts
                    // do the same follow-up after the notification exists.
                    new ActionTask(this, 1).execute(null);

                } else {

                    new ActionTask(this, 1).execute(null);
                }

            }

            // A ready state after playback has begun ends a rebuffer, so the "buffering" flag is
            // posted as false once.
            if (Boolean.TRUE.equals(AdConfig.isPlayed)) {
                if (Boolean.TRUE.equals(bufferingPending)) {

                    bufferingPending = false;

                    EventBus.getDefault().postSticky(new NamedFlag(bufferingPending, "buffering"));
                }
            }

        // 2: buffering
        } else if (playbackState == Player.STATE_BUFFERING) {

            // Buffering before the first ready state is not reported here; startPlayback and
            // skipTrack cover it with the "buffer" flag.
            if (Boolean.TRUE.equals(AdConfig.isPlayed)) {
                bufferingPending = true;

                EventBus.getDefault().postSticky(new NamedFlag(bufferingPending, "buffering"));
            }

        // 4: ended
        } else if (playbackState == Player.STATE_ENDED) {

            // An entry that ends moves on to the next one through the same premium check as a
            // user's skip.
            skipTrack(true);

        }
    }

    public static void loadBitmapFromUrl(PlayerService service, String url) {
        try {
            // Opens a network connection on the calling thread, so it must not be called on
            // Android's main thread.
            URL imageUrl = new URL(url);

            InputStream stream;
            if (url.contains("https://")) {
                HttpURLConnection connection = (HttpsURLConnection) imageUrl.openConnection();
                connection.setDoInput(true);
                connection.connect();
                stream = connection.getInputStream();
            } else {
                HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
                connection.setDoInput(true);
                connection.connect();
                stream = connection.getInputStream();
            }

            // decodeStream returns null for unreadable data, which leaves artwork null and skips
            // the callback below.
            service.artwork = BitmapFactory.decodeStream(stream);
            stream.close();

            j0_2 callback = service.artworkCallback;
            if (callback != null && service.artwork != null) {
                PlayerNotificationHelper helper = (PlayerNotificationHelper) callback.d;
                // The bitmap is posted as message 2 to the notification helper's main-thread
                // handler, so the helper is updated on its own thread.
                helper.mainHandler.obtainMessage(2, callback.c, -1, service.artwork).sendToTarget();
            }

        } catch (IOException e) {
            // Only IOException is caught here; other exceptions reach the caller.
            Log.e("PlayerService", "Error getBitmapFromURL", e);
        }
    }

    public void addCurrentToRecent() {
        try {

            // Records the entry only when the feature flag is true and the list has entries; an
            // invalid position ends in the catch below.
            if (Boolean.TRUE.equals(AdConfig.isRecentEnabled) && !AdConfig.playList.isEmpty()) {

                RadioItem currentItem = AdConfig.playList.get(AdConfig.playPosition);
                recentStore.addRecent(currentItem.id);

            }
        } catch (Exception e) {
            Log.e("PlayerService", "Error addToRecent", e);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        String errorCodeName;
        int errorCode = error.errorCode;
        // Maps each known media3 error code to the name of its constant, so the toast shows which
        // kind of failure happened.
        switch (errorCode) {
            case PlaybackException.ERROR_CODE_DISCONNECTED: errorCodeName = "ERROR_CODE_DISCONNECTED"; break;
            case PlaybackException.ERROR_CODE_NOT_SUPPORTED: errorCodeName = "ERROR_CODE_NOT_SUPPORTED"; break;
            case PlaybackException.ERROR_CODE_PERMISSION_DENIED: errorCodeName = "ERROR_CODE_PERMISSION_DENIED"; break;
            case PlaybackException.ERROR_CODE_BAD_VALUE: errorCodeName = "ERROR_CODE_BAD_VALUE"; break;
            case PlaybackException.ERROR_CODE_INVALID_STATE: errorCodeName = "ERROR_CODE_INVALID_STATE"; break;
            case PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED: errorCodeName = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"; break;
            case PlaybackException.ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED: errorCodeName = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"; break;
            case PlaybackException.ERROR_CODE_CONTENT_ALREADY_PLAYING: errorCodeName = "ERROR_CODE_CONTENT_ALREADY_PLAYING"; break;
            case PlaybackException.ERROR_CODE_END_OF_PLAYLIST: errorCodeName = "ERROR_CODE_END_OF_PLAYLIST"; break;
            case PlaybackException.ERROR_CODE_SETUP_REQUIRED: errorCodeName = "ERROR_CODE_SETUP_REQUIRED"; break;
            case PlaybackException.ERROR_CODE_SKIP_LIMIT_REACHED: errorCodeName = "ERROR_CODE_SKIP_LIMIT_REACHED"; break;
            case PlaybackException.ERROR_CODE_NOT_AVAILABLE_IN_REGION: errorCodeName = "ERROR_CODE_NOT_AVAILABLE_IN_REGION"; break;
            case PlaybackException.ERROR_CODE_PARENTAL_CONTROL_RESTRICTED: errorCodeName = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED"; break;
            case PlaybackException.ERROR_CODE_CONCURRENT_STREAM_LIMIT: errorCodeName = "ERROR_CODE_CONCURRENT_STREAM_LIMIT"; break;
            case PlaybackException.ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED: errorCodeName = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED"; break;
            case PlaybackException.ERROR_CODE_AUTHENTICATION_EXPIRED: errorCodeName = "ERROR_CODE_AUTHENTICATION_EXPIRED"; break;
            case PlaybackException.ERROR_CODE_UNSPECIFIED: errorCodeName = "ERROR_CODE_UNSPECIFIED"; break;
            case PlaybackException.ERROR_CODE_REMOTE_ERROR: errorCodeName = "ERROR_CODE_REMOTE_ERROR"; break;
            case PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW: errorCodeName = "ERROR_CODE_BEHIND_LIVE_WINDOW"; break;
            case PlaybackException.ERROR_CODE_TIMEOUT: errorCodeName = "ERROR_CODE_TIMEOUT"; break;
            case PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK: errorCodeName = "ERROR_CODE_FAILED_RUNTIME_CHECK"; break;
            case PlaybackException.ERROR_CODE_IO_UNSPECIFIED: errorCodeName = "ERROR_CODE_IO_UNSPECIFIED"; break;
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED: errorCodeName = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"; break;
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT: errorCodeName = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"; break;
            case PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE: errorCodeName = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"; break;
            case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS: errorCodeName = "ERROR_CODE_IO_BAD_HTTP_STATUS"; break;
            case PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND: errorCodeName = "ERROR_CODE_IO_FILE_NOT_FOUND"; break;
            case PlaybackException.ERROR_CODE_IO_NO_PERMISSION: errorCodeName = "ERROR_CODE_IO_NO_PERMISSION"; break;
            case PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED: errorCodeName = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"; break;
            case PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE: errorCodeName = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"; break;
            case PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED: errorCodeName = "ERROR_CODE_PARSING_CONTAINER_MALFORMED"; break;
            case PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED: errorCodeName = "ERROR_CODE_PARSING_MANIFEST_MALFORMED"; break;
            case PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED: errorCodeName = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"; break;
            case PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED: errorCodeName = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"; break;
            case PlaybackException.ERROR_CODE_DECODER_INIT_FAILED: errorCodeName = "ERROR_CODE_DECODER_INIT_FAILED"; break;
            case PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED: errorCodeName = "ERROR_CODE_DECODER_QUERY_FAILED"; break;
            case PlaybackException.ERROR_CODE_DECODING_FAILED: errorCodeName = "ERROR_CODE_DECODING_FAILED"; break;
            case PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES: errorCodeName = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"; break;
            case PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED: errorCodeName = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"; break;
            case PlaybackException.ERROR_CODE_DECODING_RESOURCES_RECLAIMED: errorCodeName = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED"; break;
            case PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED: errorCodeName = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"; break;
            case PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED: errorCodeName = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"; break;
            case PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED: errorCodeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"; break;
            case PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED: errorCodeName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"; break;
            case PlaybackException.ERROR_CODE_DRM_UNSPECIFIED: errorCodeName = "ERROR_CODE_DRM_UNSPECIFIED"; break;
            case PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED: errorCodeName = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"; break;
            case PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED: errorCodeName = "ERROR_CODE_DRM_PROVISIONING_FAILED"; break;
            case PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR: errorCodeName = "ERROR_CODE_DRM_CONTENT_ERROR"; break;
            case PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED: errorCodeName = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"; break;
            case PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION: errorCodeName = "ERROR_CODE_DRM_DISALLOWED_OPERATION"; break;
            case PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR: errorCodeName = "ERROR_CODE_DRM_SYSTEM_ERROR"; break;
            case PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED: errorCodeName = "ERROR_CODE_DRM_DEVICE_REVOKED"; break;
            case PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED: errorCodeName = "ERROR_CODE_DRM_LICENSE_EXPIRED"; break;
            default:
                // Codes at or above PlaybackException.CUSTOM_ERROR_CODE_BASE (1000000) are
                // app-defined; 1000005 gives "custom error code" and a negative code gives
                // "invalid error code".
                errorCodeName = errorCode >= PlaybackException.CUSTOM_ERROR_CODE_BASE ? "custom error code" : "invalid error code";
                break;
        }

        String errorMessage = ("Failed : " + errorCodeName);

        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();

        // After an error the player is idle. It is marked not to play, and the UI is told
        // buffering and playback have stopped; a later startPlayback calls prepare again.
        exoPlayer.setPlayWhenReady(false);

        notifyBuffering(false);

        notifyPlayPause(false);

        stopRecording();
    }

    @Override
    public void onHandleIntent(Intent intent) {

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        try {
            // When the task is swiped away while paused the service leaves the foreground and
            // drops its notification; while playback is wanted it stays in the foreground. With a
            // null player the exception is logged.
            if (!exoPlayer.getPlayWhenReady()) {
                stopForeground(true);
            }
        } catch (Exception e) {
            Log.e("PlayerService", "Error onTaskRemoved", e);
        }
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {

    }

    @Override
    public void onAvailableCommandsChanged(Commands availableCommands) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    @Override
    public void onCues(List list) {

    }

    @Override
    public void onCues(CueGroup cues) {

    }

    @Override
    public void onMetadata(Metadata metadata) {

    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

        // Posts whether audio is actually playing, unlike togglePlayPause, which posts the intent
        // to play.
        notifyPlayPause(isPlaying);

        if (isPlaying) {

            // isHeld is checked so that acquire runs only when the lock is free.
            if (!wakeLock.isHeld()) {
                // Held for as long as playback goes on; a pause, a stop or onDestroy releases it.
                wakeLock.acquire();
            }
        } else {

            if (wakeLock.isHeld()) {
                wakeLock.release();
            }

            // isPlaying is also false while buffering, so a stall closes the recording as well as
            // a pause does.
            stopRecording();
        }
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }
}
