/*
 * Runs the main player screen: a drawer shell with bottom navigation and a sliding panel, whose
 * collapsed header and expanded player both control playback. onCreate binds the views, picks the
 * layout and styling from AdConfig.nowPlayingScreen, and restores the volume and sleep-timer
 * state. Player commands go to PlayerService as Intents through sendPlayerAction. Song, buffering
 * and pager updates come back as sticky EventBus events, received only between onStart and onStop.
 * Shared playback state lives in AdConfig statics such as playList, playPosition, isRadio,
 * isPlayed and isRecording. Two main-thread handlers drive the one-second refresh loops for the
 * seek bar and the sleep timer.
 */
package lantevik.landalia.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.RatingDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.theme.ThemeEngine;
import androidx.nemosofts.view.PlayPauseButton;
import androidx.nemosofts.view.ToggleView;
import androidx.viewpager.widget.ViewPager;

import com.adcolony.sdk.ReportDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jetradarmobile.snowfall.SnowfallView;
import com.shawnlin.numberpicker.NumberPicker;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import app.online.malawi.radio1.R;

import app.storage.AppStateHelper;

import app.radio.ActionTask;
import app.radio.AppUtils;
import app.radio.BitmapLoadTask;
import app.radio.NamedFlag;
import app.radio.RecorderPlayer;

import api.ApiClient;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import screen.NowPlayingScreens;

import androidx.appcompat.widget.PopupMenu;



import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dispatch4.TaggedCallbackHolder;

import dialog.DialogUtils;

import app.landalia.callbacks.ActionRouter;

import app.landalia.handler.PlayerMenuListener;
import app.landalia.handler.PlayerControlClickListener;
import app.landalia.handler.DialogCloseClickListener;
import app.landalia.handler.SettingsDialogClickListener;
import app.landalia.handler.PlayerSeekBarListener;
import app.landalia.handler.PlayerPanelSlideListener;
import app.landalia.handler.BlurBackgroundTarget;
import handler.ColorTitleTarget;
import handler.SongPagerAdapter;

import app.profile.ApiRequest;

import app.radio.ui.ClickDispatcher;

import pager.SongPageChangeListener;

import vc.c_2;

import models.DataEvent;
import model.RadioItem;

import config.AdConfig;

import colors.ColorUtils;

import utils.ActivityUtils;

/**
 * Implements View.OnClickListener, so a single onClick serves every player button that registers
 * this activity, and it tells them apart by view id.
 */
public class NSoftsPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both handlers run on the main looper, so their callbacks can touch views directly. Only
     * updateSeekProgress posts to seekHandler, and only startTimerCountdown posts to timerHandler.
     */
    public final Handler seekHandler = new Handler(Looper.getMainLooper());
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable instance, so removeCallbacks in updateSeekProgress and onPause can
     * cancel exactly the tick that was posted earlier.
     */
    public final Runnable seekRunnable;
    public Boolean isFirstLoad = Boolean.TRUE;
    public Boolean volumeEnabled = Boolean.TRUE;

    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public LinearLayout adViewLayout, bottomNavLayout;
    public ToggleView
            toggleHome, toggleLatest, toggleTrending,
            toggleCategories, toggleRecently;
    public AudioManager audioManager;

    public AppStateHelper appPrefs;
    public ApiClient apiClient;
    public ApiClient helper;
    public ThemeEngine themeEngine;
    public SlidingUpPanelLayout slidingLayout;
    public RelativeLayout minHeaderLayout;
    public ProgressBar minProgressBar, minLoadingProgress;
    public SongPagerAdapter songPagerAdapter;
    public CircularProgressIndicator minCircularProgress;
    public ImageView minPreviousButton, minPlayButton, minNextButton, microphoneButton, timerButton, optionButton,
            volumeUpButton, volumeDownButton, musicPreviousButton, musicNextButton, equalizerButton, rateButton, favButton, shareButton, bugButton;
    public MaterialTextView minTitleText;
    public RelativeLayout musicLoadingLayout;
    public PlayPauseButton musicPlayPauseButton;
    public SeekBar musicSeekBar;
    public TextView
            musicTimeText, musicTotalTimeText, musicTitleText,
            musicArtistText, musicSongCountText, timerText;
    public RatingBar musicRatingBar;
    public ViewPager songViewPager;
    public AudioManager volumeAudioManager;
    public SeekBar volumeSeekBar;
    public View musicPlayerOptions, mediaSeekBarView;
    /**
     * Passed as the zero argument to listener constructors and to the favourite request.
     */
    public static final int DEFAULT_ZERO = 0;

    public NSoftsPlayerActivity() {
        // Binds the seek tick to updateSeekProgress, so each posted run refreshes the bars and may
        // schedule the next one.
        this.seekRunnable = this::updateSeekProgress;
    }

    /**
     * Registered in a field initializer, so it exists before the activity reaches STARTED, as
     * registerForActivityResult requires. The grant result goes to PlayerMenuListener, not back to
     * onClick, so the user has to tap the microphone again after granting.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PlayerMenuListener(this));

    /**
     * Screen type 2 uses the flat layout, and every other value, including unknown ones, falls
     * back to the normal layout.
     */
    @Override
    public final int getLayoutId() {
        if (AdConfig.nowPlayingScreen == 2) {
            return R.layout.activity_base_flat;
        } else {
            return R.layout.activity_base_normal;
        }
    }

    /**
     * Builds the whole screen in one pass. It stores the screen type, inflates the layout, binds
     * and wires every control, applies the per-screen styling, syncs the volume bar with the
     * system stream, and resumes any sleep timer still running.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getLayoutId() picks the layout from AdConfig.nowPlayingScreen, so the screen type has to be stored
        // here before super.onCreate. The findViewById calls below expect that layout to already
        // be set.
        appPrefs = new AppStateHelper(this, 26);
        AdConfig.nowPlayingScreen = NowPlayingScreens.getScreenType(appPrefs.getPlayingScreen());
        super.onCreate(savedInstanceState);
        ActivityUtils.setupWindow(this);

        ActivityUtils.setupSystemBars(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        apiClient = new ApiClient(NSoftsPlayerActivity.this);
        helper = new ApiClient(this);
        themeEngine = new ThemeEngine(this);

        toolbar = findViewById(R.id.toolbar_offline_music);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        // use ic_menu as the navigation icon instead of the drawer indicator
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(R.drawable.ic_menu);
        toggle.setToolbarNavigationClickListener(new PlayerControlClickListener(this, 0));
        drawerLayout.addDrawerListener(toggle);
        // sync the toggle with the current state of the start drawer
        toggle.syncState();
        // Tints the navigation icon white in dark theme mode and black otherwise, then sets it
        // back so the tinted drawable is the one shown.
        Drawable toggleIcon = toolbar.getNavigationIcon();
        if (toggleIcon != null) {
            DrawableCompat.setTint(toggleIcon, ContextCompat.getColor(this, Boolean.TRUE.equals(themeEngine.getIsThemeMode()) ? R.color.ns_white : R.color.ns_black));
            toolbar.setNavigationIcon(toggleIcon);
        }
        bottomNavLayout = findViewById(R.id.ll_bottom_nav);
        adViewLayout = findViewById(R.id.ll_adView_player);
        // The player ad container starts hidden, and nothing in this class makes it visible.
        adViewLayout.setVisibility(View.GONE);
        toggleHome = findViewById(R.id.tv_nav_home);
        toggleHome.setBadgeText("");
        toggleLatest = findViewById(R.id.tv_nav_latest);
        toggleTrending = findViewById(R.id.tv_nav_most);
        toggleCategories = findViewById(R.id.tv_nav_category);
        toggleRecently = findViewById(R.id.tv_nav_restore);
        slidingLayout = findViewById(R.id.sliding_layout);
        minHeaderLayout = findViewById(R.id.rl_min_header);
        minHeaderLayout.setOnClickListener(new DialogCloseClickListener(DEFAULT_ZERO));
        findViewById(R.id.iv_open_player).setOnClickListener(new PlayerControlClickListener(this, 1));
        findViewById(R.id.iv_open_player_2).setOnClickListener(new PlayerControlClickListener(this, 2));
        minProgressBar = findViewById(R.id.progressBar_min);
        minCircularProgress = findViewById(R.id.circular_min);
        minTitleText = findViewById(R.id.tv_min_title);
        minLoadingProgress = findViewById(R.id.pb_min);
        minPreviousButton = findViewById(R.id.iv_min_previous);
        minPlayButton = findViewById(R.id.iv_min_play);
        minNextButton = findViewById(R.id.iv_min_next);
        microphoneButton = findViewById(R.id.iv_radio_microphone);
        timerButton = findViewById(R.id.iv_radio_timer);
        minPlayButton.setOnClickListener(this);
        minNextButton.setOnClickListener(this);
        minPreviousButton.setOnClickListener(this);
        microphoneButton.setOnClickListener(this);
        timerButton.setOnClickListener(this);

        volumeAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        findViewById(R.id.rl_c).setOnClickListener(new DialogCloseClickListener(DEFAULT_ZERO));
        volumeDownButton = findViewById(R.id.volumeDown);
        volumeUpButton = findViewById(R.id.volumeUp);
        musicLoadingLayout = findViewById(R.id.rl_music_loading);
        musicPlayPauseButton = findViewById(R.id.iv_music_play);
        musicSeekBar = findViewById(R.id.seekbar_music);
        musicTimeText = findViewById(R.id.tv_music_time);
        musicTotalTimeText = findViewById(R.id.tv_music_total_time);
        musicPreviousButton = findViewById(R.id.iv_music_previous);
        musicNextButton = findViewById(R.id.iv_music_next);
        musicRatingBar = findViewById(R.id.rb_music);
        musicTitleText = findViewById(R.id.tv_music_title);
        musicArtistText = findViewById(R.id.tv_music_artist);
        musicSongCountText = findViewById(R.id.tv_music_song_count);
        volumeSeekBar = findViewById(R.id.volumeSeekBar);
        musicTimeText.setText("00:00");
        musicTotalTimeText.setText("00:00");
        equalizerButton = findViewById(R.id.iv_player_equalizer);
        rateButton = findViewById(R.id.iv_player_rate);
        favButton = findViewById(R.id.iv_player_fav);
        shareButton = findViewById(R.id.iv_player_share);
        bugButton = findViewById(R.id.iv_player_bug);
        optionButton = findViewById(R.id.iv_player_option);
        musicPlayerOptions = findViewById(R.id.music_player_options);
        mediaSeekBarView = findViewById(R.id.media_seekbar);

        musicPlayPauseButton.setOnClickListener(this);
        musicPreviousButton.setOnClickListener(this);
        musicNextButton.setOnClickListener(this);
        equalizerButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        bugButton.setOnClickListener(this);
        optionButton.setOnClickListener(this);

        songPagerAdapter = new SongPagerAdapter(this);
        songViewPager = findViewById(R.id.viewPager_song);
        // Keeps up to five pages on each side of the current song alive, so nearby artwork pages
        // are not rebuilt while swiping.
        songViewPager.setOffscreenPageLimit(5);

        // The bar's range matches the music stream's device-specific maximum, and its thumb starts
        // at the current level. For example, with a maximum of 15 and a volume of 7, the thumb
        // sits just under halfway.
        volumeSeekBar.setMax(volumeAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setProgress(volume);
        volumeSeekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this, 1));
        // The bar and both volume buttons share one preference, so they are shown or hidden
        // together.
        volumeSeekBar.setVisibility(Boolean.TRUE.equals(appPrefs.getSwitchVolume()) ? View.VISIBLE : View.GONE);
        volumeDownButton.setVisibility(Boolean.TRUE.equals(appPrefs.getSwitchVolume()) ? View.VISIBLE : View.GONE);
        volumeUpButton.setVisibility(Boolean.TRUE.equals(appPrefs.getSwitchVolume()) ? View.VISIBLE : View.GONE);

        PlayerPanelSlideListener panelSlideListener = new PlayerPanelSlideListener(this);
        slidingLayout.addPanelSlideListener(panelSlideListener);
        songViewPager.addOnPageChangeListener(new SongPageChangeListener(this, 1));
        musicSeekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this, 0));

        SnowfallView snowfallView = findViewById(R.id.view_snow_fall);
        // The condition is true in dark theme mode or on screens 3 and 4. Only then does the
        // snowfall preference decide the view's state and visibility. In every other case the view
        // runs a() and stays hidden.
        if (Boolean.TRUE.equals(themeEngine.getIsThemeMode() || AdConfig.nowPlayingScreen == 3) || AdConfig.nowPlayingScreen == 4) {
            if (Boolean.TRUE.equals(((SharedPreferences) appPrefs.secondary).getBoolean("switch_snow_fall", false))) {
                c_2[] snowflakes = snowfallView.o;
                if (snowflakes != null) {
                    for (c_2 snowflake : snowflakes) {
                        snowflake.i = true;
                    }
                }
            } else {
                snowfallView.a();
            }
            snowfallView.setVisibility(Boolean.TRUE.equals(((SharedPreferences) appPrefs.secondary).getBoolean("switch_snow_fall", false)) ? View.VISIBLE : View.GONE);
        } else {
            snowfallView.a();
            snowfallView.setVisibility(View.GONE);
        }

        // Screens 3 and 4 draw the player over artwork, so the texts, seek bar and icons are
        // switched to white there.
        if (AdConfig.nowPlayingScreen == 3 || AdConfig.nowPlayingScreen == 4) {
            musicTitleText.setTextColor(ContextCompat.getColor(this, R.color.white));
            musicArtistText.setTextColor(ContextCompat.getColor(this, R.color.white));
            musicSongCountText.setTextColor(ContextCompat.getColor(this, R.color.white));
            musicTimeText.setTextColor(ContextCompat.getColor(this, R.color.white));
            musicTotalTimeText.setTextColor(ContextCompat.getColor(this, R.color.white));
            musicSeekBar.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            volumeDownButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
            volumeUpButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
            musicPreviousButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
            musicNextButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
            equalizerButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
            rateButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
            favButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
            shareButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
            bugButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
            optionButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
            microphoneButton.setImageResource(R.drawable.ic_microphone2);
            timerButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }

        musicLoadingLayout.setOnClickListener(new PlayerControlClickListener(this, 3));

        timerText = findViewById(R.id.textView_timer);
        // A stored end time that has already passed resets the saved timer first. The countdown
        // then starts from the end time read again. A past or zero end time leaves a remaining
        // time of 0 or less, so the label is simply hidden.
        if (Boolean.TRUE.equals(((SharedPreferences) appPrefs.secondary).getBoolean("isTimerOn", false))) {
            if (((SharedPreferences) appPrefs.secondary).getLong("sleepTime", 0L) <= System.currentTimeMillis()) {
                appPrefs.saveSleepTimer(Boolean.FALSE, 0L, 0);
            }
            startTimerCountdown(((SharedPreferences) appPrefs.secondary).getLong("sleepTime", 0L));
        }

        // Sets the microphone icon from AdConfig.isRecording and the theme, since a recording may
        // still be running from an earlier visit.
        updateMicIcon();
    }

    /**
     * Sticky, so registering in onStart delivers the last posted RadioItem at once, and the screen
     * shows the current song without waiting for a change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSongChange(RadioItem event) {
        String singer = event.catName.isEmpty() ? "" : event.catName;
        // Joins the title and category with a bullet, for example "Morning Show • News". An empty
        // category leaves a trailing bullet. Marquee scrolling is turned on only when the text is
        // non-empty.
        minTitleText.setText(event.title + " \u2022 " + singer);
        if (!minTitleText.getText().toString().isEmpty()) {
            minTitleText.setSelected(true);
        }

        // averageRating is parsed as a whole number, so "4" gives four stars. A decimal or empty
        // string would throw here, before the rest of the UI updates.
        int rating = Integer.parseInt(event.averageRating);
        musicRatingBar.setRating(rating);
        musicTitleText.setText(event.title);
        musicArtistText.setText(event.catName);

        // playPosition is zero-based, so position 2 in a 10-item list shows "3/10".
        musicSongCountText.setText((AdConfig.playPosition + 1) + "/" + AdConfig.playList.size());

        updateFavIcon(event.isFavourite);
        // Radio mode shows the rating bar and the options row, and hides the three progress views.
        // Other media does the opposite. INVISIBLE keeps each view's space, so the layout does not
        // shift between modes.
        musicRatingBar.setVisibility(Boolean.TRUE.equals(AdConfig.isRadio) ? View.VISIBLE : View.INVISIBLE);
        musicPlayerOptions.setVisibility(Boolean.TRUE.equals(AdConfig.isRadio) ? View.VISIBLE : View.INVISIBLE);
        minCircularProgress.setVisibility(Boolean.TRUE.equals(AdConfig.isRadio) ? View.INVISIBLE : View.VISIBLE);
        minProgressBar.setVisibility(Boolean.TRUE.equals(AdConfig.isRadio) ? View.INVISIBLE : View.VISIBLE);
        mediaSeekBarView.setVisibility(Boolean.TRUE.equals(AdConfig.isRadio) ? View.INVISIBLE : View.VISIBLE);

        if (AdConfig.nowPlayingScreen == 2) {
            try {
                // Screen 2 loads a 100×100 center-cropped copy of the artwork into
                // ColorTitleTarget. A failure is only logged, and the title keeps its current
                // colors.
                Picasso.get().load(event.imageUrl).centerCrop().resize(100, 100).into(new ColorTitleTarget(this));
            } catch (Exception e) {
                Log.e("NSoftsPlayerActivity", "Error loadColorTitle", e);
            }
        }
        if (AdConfig.nowPlayingScreen == 3) {
            ImageView blurBackground = findViewById(R.id.iv_bg_player_blur);
            // Shows the shadow drawable first, so the background is not blank while BitmapLoadTask
            // fetches the image.
            blurBackground.setImageResource(R.drawable.shadow_up_now_play);
            new BitmapLoadTask(blurBackground).execute(event.imageUrl);
        }
        if (AdConfig.nowPlayingScreen == 4) {
            ImageView blurBackground = findViewById(R.id.iv_bg_player_blur);
            try {
                BlurBackgroundTarget target = new BlurBackgroundTarget(this, blurBackground);
                // Picasso holds its Target only weakly, so tagging the view keeps a strong
                // reference until the load finishes. Without it the target could be collected and
                // the background never set.
                blurBackground.setTag(target);
                Picasso.get().load(event.imageUrl).placeholder(R.drawable.material_design_default).into(target);
            } catch (Exception e) {
                blurBackground.setImageResource(R.drawable.shadow_up_now_play);
                findViewById(R.id.iv_bg_blur).setVisibility(View.INVISIBLE);
            }
        }

        // The adapter is (re)attached when none is set, when AdConfig.resetAdapter is raised, or
        // when the playlist tag differs from the adapter's. Clearing the flag stops the next song
        // event from rebuilding the pages again.
        if (songViewPager.getAdapter() == null || AdConfig.resetAdapter || !AdConfig.playlistTag.equals(songPagerAdapter.playlistTag)) {
            songViewPager.setAdapter(songPagerAdapter);
            AdConfig.resetAdapter = false;
        }
        // ViewPager throws if the adapter's item count changed without notifyDataSetChanged. The
        // catch notifies first and then retries the move once.
        try {
            songViewPager.setCurrentItem(AdConfig.playPosition);
        } catch (Exception e) {
            songPagerAdapter.notifyDataSetChanged();
            songViewPager.setCurrentItem(AdConfig.playPosition);
        }
    }

    /**
     * The event name picks the update: "buffering" and "buffer" both switch the loading state, and
     * any other name is treated as play or pause state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBufferChange(NamedFlag event) {
        if (event.name.equals("buffering")) {
            updateLoadingState(event.enabled);
        } else if (event.name.equals("buffer")) {
            updateLoadingState(event.enabled);
        } else {
            updatePlayIcon(event.enabled);
        }
        // Refreshes the microphone icon on every player state event, so it stays in line with
        // AdConfig.isRecording.
        updateMicIcon();
    }

    /**
     * Refreshes the pages and the "n/total" counter after the playlist changes. The sticky event
     * is then removed, so it is not delivered again on the next onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onViewPagerChanged(DataEvent event) {
        songPagerAdapter.notifyDataSetChanged();
        musicSongCountText.setText((AdConfig.playPosition + 1) + "/" + AdConfig.playList.size());
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Pairs with onStop, so events reach this screen only while it is visible. Sticky events
        // replay the latest state on every return.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The sleep-timer countdown ends with this screen; a new one restores it in onCreate.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view == null) return;
        int id = view.getId();
        // When something is already playing, play sends the toggle action; otherwise it sends the
        // play action. sendPlayerAction still checks the playlist and the network before starting
        // PlayerService.
        if (id == R.id.iv_min_play || id == R.id.iv_music_play) {
            if (!AdConfig.playList.isEmpty()) {
                sendPlayerAction(Boolean.TRUE.equals(AdConfig.isPlayed) ? "action.ACTION_TOGGLE" : "action.ACTION_PLAY");
            } else {
                Toast.makeText(this, getString(R.string.error_no_radio_selected), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.iv_min_next || id == R.id.iv_music_next) {
            sendPlayerAction("action.ACTION_NEXT");
        } else if (id == R.id.iv_min_previous || id == R.id.iv_music_previous) {
            sendPlayerAction("action.ACTION_PREVIOUS");
        } else if (id == R.id.iv_radio_microphone){
            String permission;
            boolean permissionGranted = true;
            // The permission depends on the API level: READ_MEDIA_AUDIO on 33 and above,
            // READ_EXTERNAL_STORAGE on 29 to 32, and WRITE_EXTERNAL_STORAGE below 29.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = Manifest.permission.READ_MEDIA_AUDIO;
            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            } else {
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }
            // Without the permission this tap only launches the request. permissionGranted stays
            // false, so recording neither starts nor stops until the next tap.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(permission);
                permissionGranted = false;
            }
            if (Boolean.TRUE.equals(permissionGranted)) {
                // A running recording is stopped first. A new one starts only when the service
                // instance exists, playback is on and the item is a radio stream. Otherwise a
                // toast explains that nothing is playing.
                if (Boolean.TRUE.equals(AdConfig.isRecording)) {
                    RecorderPlayer.closeStreams();
                    setRecordingState(false);
                    Toast.makeText(this, getString(R.string.recording_complete), Toast.LENGTH_SHORT).show();
                } else if (PlayerService.getInstance() != null && AdConfig.isPlayed && Boolean.TRUE.equals(AdConfig.isRadio)) {
                    RecorderPlayer recorder = new RecorderPlayer(this);
                    new ActionTask(recorder, 0).execute(null);
                    setRecordingState(true);
                    Toast.makeText(this, getString(R.string.recording_start), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.not_start_fm), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == R.id.iv_player_equalizer){
            // The equalizer opens only while a PlayerService instance exists and playback is on.
            if (PlayerService.getInstance() != null && AdConfig.isPlayed) {
                startActivity(new Intent(this, EqualizerActivity.class));
            } else {
                Toast.makeText(this, "play a Radio", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.iv_player_rate){
            if (!AdConfig.playList.isEmpty()) {
                // The rated item is the page currently shown in the pager, which can differ from
                // AdConfig.playPosition while the user swipes.
                new RatingDialog(this, new TaggedCallbackHolder(this, 17)).show(AdConfig.playList.get(songViewPager.getCurrentItem()).id, AdConfig.playList.get(songViewPager.getCurrentItem()).userRating, AdConfig.playList.get(songViewPager.getCurrentItem()).userMessage);
            } else {
                Toast.makeText(this, getString(R.string.err_no_data_found), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.iv_player_fav){
            if (AdConfig.playList.isEmpty()) {
                Toast.makeText(this, getString(R.string.error_no_radio_selected), Toast.LENGTH_SHORT).show();
            } else {
                // Marking a favourite requires a login and then a network connection. The request
                // sends the displayed item's id with the user's uid, and ActionRouter handles the
                // response.
                if (!appPrefs.isLoggedIn()) {
                    apiClient.openLogin();
                    return;
                }
                if (!apiClient.isNetworkAvailable()){
                    Toast.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                } else {
                    new ApiRequest(new ActionRouter(this, 12), apiClient.getApiRequest("favourite_post", DEFAULT_ZERO, AdConfig.playList.get(songViewPager.getCurrentItem()).id, "", "", "", appPrefs.getUid(), "", "", "", "", "", "", "", null), 1).execute(null);
                }
            }
        } else if (id == R.id.iv_player_share){
            // The shared text is the title, a blank line, the category, and a store link built
            // from this app's package name.
            if (!AdConfig.playList.isEmpty()) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, AdConfig.playList.get(songViewPager.getCurrentItem()).title + "\n\n" + AdConfig.playList.get(songViewPager.getCurrentItem()).catName + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            } else {
                Toast.makeText(this, getString(R.string.error_no_radio_selected), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.iv_player_bug){
            if (!AdConfig.playList.isEmpty()) {
                new ReportDialog(this).show(AdConfig.playList.get(songViewPager.getCurrentItem()).id, AdConfig.playList.get(songViewPager.getCurrentItem()).title);
            } else {
                Toast.makeText(this, getString(R.string.err_no_data_found), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.iv_player_option){
            // Wraps the context in the dark or light popup style that matches the current theme
            // mode, so the menu matches the screen.
            Context wrapper = new androidx.appcompat.view.ContextThemeWrapper(this, Boolean.TRUE.equals(themeEngine.getIsThemeMode()) ? R.style.PopupMenuDark : R.style.PopupMenuLight);
            PopupMenu popup = new PopupMenu(wrapper, optionButton, 0);
            popup.inflate(R.menu.popup_player_option);
            // always show the menu item icons
            popup.setForceShowIcon(true);
            popup.setOnMenuItemClickListener(new PlayerMenuListener(this));
            popup.show();
        } else if (id == R.id.iv_radio_timer){
            new com.google.android.material.navigation.e_2(this, 14);
            SharedPreferences sharedPreferences = getSharedPreferences("APPLICATION_ID_app_settings", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            // The stored isTimerOn flag picks the dialog: the time-picker dialog when no timer
            // runs, or the cancel dialog when one does. Either way the new dialog replaces
            // whatever DialogUtils.dialog held.
            if (Boolean.FALSE.equals(sharedPreferences.getBoolean("isTimerOn", false))) {
                PlayerMenuListener timerListener = new PlayerMenuListener(NSoftsPlayerActivity.this);
                // Skipped while the activity is finishing, since showing a dialog on a finishing
                // window can fail with a bad window token.
                if (!isFinishing()) {
                    if (DialogUtils.dialog != null) {
                        DialogUtils.dialog = null;
                    }
                    DialogUtils.dialog = new Dialog(this);
                    DialogUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    DialogUtils.dialog.setContentView(R.layout.dialog_time_pickers);
                    NumberPicker hoursPicker = DialogUtils.dialog.findViewById(R.id.hours_picker);
                    NumberPicker minutePicker = DialogUtils.dialog.findViewById(R.id.minute_picker);
                    DialogUtils.dialog.findViewById(R.id.iv_close_timer).setOnClickListener(new DialogCloseClickListener(8));
                    DialogUtils.dialog.findViewById(R.id.tv_cancel_timer).setOnClickListener(new DialogCloseClickListener(2));
                    // The start button receives both pickers and a PlayerMenuListener, so the
                    // chosen hours and minutes are read when it is pressed, not now.
                    DialogUtils.dialog.findViewById(R.id.tv_start_timer).setOnClickListener(new SettingsDialogClickListener(2, hoursPicker, minutePicker, timerListener));
                    Window window = DialogUtils.dialog.getWindow();
                    Objects.requireNonNull(window);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    DialogUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                    DialogUtils.dialog.show();
                    Window shownWindow = DialogUtils.dialog.getWindow();
                    if (shownWindow != null) {
                        // Runs after show(), because the dialog applies its theme's window size
                        // when shown. Setting the layout here makes it full width and as tall as
                        // its content.
                        shownWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
            } else {
                PlayerMenuListener timerListener = new PlayerMenuListener(NSoftsPlayerActivity.this);
                if (!isFinishing()) {
                    if (DialogUtils.dialog != null) {
                        DialogUtils.dialog = null;
                    }
                    DialogUtils.dialog = new Dialog(this);
                    DialogUtils.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    DialogUtils.dialog.setContentView(R.layout.dialog_time_cancel);
                    DialogUtils.dialog.findViewById(R.id.iv_close_timer).setOnClickListener(new DialogCloseClickListener(3));
                    DialogUtils.dialog.findViewById(R.id.tv_cancel_timer).setOnClickListener(new DialogCloseClickListener(4));
                    // Stop is routed through ClickDispatcher to a fresh PlayerMenuListener, while
                    // close and cancel use DialogCloseClickListener.
                    DialogUtils.dialog.findViewById(R.id.tv_stop_timer).setOnClickListener(new ClickDispatcher(timerListener, 27));
                    Window window = DialogUtils.dialog.getWindow();
                    Objects.requireNonNull(window);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    DialogUtils.dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                    DialogUtils.dialog.show();
                    Window shownWindow = DialogUtils.dialog.getWindow();
                    if (shownWindow != null) {
                        shownWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
            }
        }
    }

    /**
     * true means playing, which shows the pause icon; false shows the play icon. It then calls
     * updateSeekProgress, which restarts the one-second seek loop if playback is running.
     */
    public final void updatePlayIcon(Boolean value) {
        minPlayButton.setImageDrawable(ContextCompat.getDrawable(this, Boolean.FALSE.equals(value) ? R.drawable.ic_play : R.drawable.ic_pause));
        musicPlayPauseButton.change(!value);
        updateSeekProgress();
    }

    /**
     * A filled heart marks a favourite and an outline marks a non-favourite. Screens 3 and 4 tint
     * it white over the artwork, and the other screens use the theme's icon color.
     */
    public final void updateFavIcon(Boolean value) {
        favButton.setImageDrawable(ContextCompat.getDrawable(this, Boolean.TRUE.equals(value) ? R.drawable.ic_heart_fill : R.drawable.ic_heart_line));
        if (AdConfig.nowPlayingScreen == 3 || AdConfig.nowPlayingScreen == 4) {
            favButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
        } else {
            favButton.setColorFilter(ColorUtils.getIconColor(this));
        }
    }

    /**
     * Four cases: recording or idle, each with a light variant for dark theme or artwork screens
     * and a dark variant for the rest.
     */
    public final void updateMicIcon() {
        boolean recording = Boolean.TRUE.equals(AdConfig.isRecording);
        boolean darkTheme = Boolean.TRUE.equals(themeEngine.getIsThemeMode());
        boolean isImageBackground = AdConfig.nowPlayingScreen == 3 || AdConfig.nowPlayingScreen == 4; // screens with a blurred artwork background
        int resId;

        if (recording) {
            if (darkTheme || isImageBackground) {
                resId = R.drawable.ic_microphone_b;
            } else {
                resId = R.drawable.ic_microphone_b2;
            }
        } else {
            if (darkTheme || isImageBackground) {
                resId = R.drawable.ic_microphone2;
            } else {
                resId = R.drawable.ic_microphone;
            }
        }
        microphoneButton.setImageResource(resId);
    }

    /**
     * Starts PlayerService with the action as the Intent action, but only when the playlist is
     * non-empty and the network is available. Each failing check shows its own toast.
     */
    public final void sendPlayerAction(String action) {
        if (!AdConfig.playList.isEmpty()) {
            if (Boolean.TRUE.equals(apiClient.isNetworkAvailable())){
                Intent intent = new Intent(this, PlayerService.class);
                intent.setAction(action);
                startService(intent);
            } else {
                Toast.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.error_no_radio_selected), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null argument changes nothing. false shows the play button, hides both spinners and marks
     * the state as playing, which also restarts seek updates. true shows the spinners instead.
     */
    public final void updateLoadingState(Boolean isLoading) {
        if (isLoading != null) {
            if (Boolean.FALSE.equals(isLoading)) {
                musicPlayPauseButton.setVisibility(View.VISIBLE);
                musicLoadingLayout.setVisibility(View.INVISIBLE);
                minLoadingProgress.setVisibility(View.INVISIBLE);
                updatePlayIcon(true);
            } else {
                musicPlayPauseButton.setVisibility(View.INVISIBLE);
                musicLoadingLayout.setVisibility(View.VISIBLE);
                minLoadingProgress.setVisibility(View.VISIBLE);
            }

            // Next, previous and seeking are disabled while loading and enabled again when loading
            // ends.
            minNextButton.setEnabled(!isLoading);
            minPreviousButton.setEnabled(!isLoading);
            musicNextButton.setEnabled(!isLoading);
            musicPreviousButton.setEnabled(!isLoading);
            musicSeekBar.setEnabled(!isLoading);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consumes the headset button by returning true, so it never reaches the default
            // handling. All other keys go to the superclass.
            case KeyEvent.KEYCODE_HEADSETHOOK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void updateSeekProgress() {
        // Runs only when isRadio is exactly false, so radio streams and a null flag skip it. Any
        // exception, such as a missing player, is logged, and the loop stops until the next call.
        if (Boolean.FALSE.equals(AdConfig.isRadio)) {
            try {
                // The circular, linear and seek bars all take the same percentage, from getCurrentPosition()
                // against the service's getDuration().
                minCircularProgress.setProgress(AppUtils.percentProgress(PlayerService.exoPlayer.getCurrentPosition(), PlayerService.getInstance().getDuration()));
                minProgressBar.setProgress(AppUtils.percentProgress(PlayerService.exoPlayer.getCurrentPosition(), PlayerService.getInstance().getDuration()));
                musicSeekBar.setProgress(AppUtils.percentProgress(PlayerService.exoPlayer.getCurrentPosition(), PlayerService.getInstance().getDuration()));
                musicTimeText.setText(AppUtils.formatProgress(PlayerService.exoPlayer.getCurrentPosition(), PlayerService.getInstance().getDuration()));
                musicTotalTimeText.setText(AppUtils.formatProgress(PlayerService.exoPlayer.getDuration(), PlayerService.getInstance().getDuration()));
                // ExoPlayer reports the buffered share as 0 to 100, shown as the seek bar's
                // secondary progress.
                musicSeekBar.setSecondaryProgress(PlayerService.exoPlayer.getBufferedPercentage());

                // The next tick is scheduled only while PlayerService.exoPlayer.isPlaying() is true and
                // keepSeekUpdating is on. Otherwise the one-second loop ends here until
                // updatePlayIcon calls this method again.
                if (!PlayerService.exoPlayer.isPlaying()) return;
                if (Boolean.TRUE.equals(AdConfig.keepSeekUpdating)) {
                    // The pending tick is dropped before posting, so repeated calls (for example,
                    // several play-state events) keep a single one-second loop.
                    seekHandler.removeCallbacks(seekRunnable);
                    seekHandler.postDelayed(seekRunnable,1000);
                }
            } catch (Exception e) {
                Log.e("NSoftsPlayerActivity", "Error seekUpdating", e);
            }
        }
    }

    @Override
    public final void onPause() {
        try {
            // Stops the seek loop while the screen is paused. It restarts when a sticky play-state
            // event reaches updatePlayIcon after onStart.
            seekHandler.removeCallbacks(seekRunnable);
        } catch (Exception e) {
            Log.e("NSoftsPlayerActivity", "Error onPause seekHandler", e);
        }
        super.onPause();
    }

    /**
     * Chooses the same four icons as updateMicIcon, but from the argument instead of
     * AdConfig.isRecording, so the icon follows the state passed in from onClick.
     */
    public final void setRecordingState(boolean recording) {
        boolean darkTheme = Boolean.TRUE.equals(themeEngine.getIsThemeMode()); // If mode of the application is Dark Mode
        int resId;
        if (recording) {
            if (darkTheme || AdConfig.nowPlayingScreen == 3 || AdConfig.nowPlayingScreen == 4) {
                resId = R.drawable.ic_microphone_b;
            } else {
                resId = R.drawable.ic_microphone_b2;
            }
        } else {
            if (darkTheme || AdConfig.nowPlayingScreen == 3 || AdConfig.nowPlayingScreen == 4) {
                resId = R.drawable.ic_microphone2;
            } else {
                resId = R.drawable.ic_microphone;
            }
        }
        microphoneButton.setImageResource(resId);
    }

    /**
     * Recomputes the remaining time on each call and posts itself again after one second until the
     * end time passes or the stored timer is switched off, then hides the label. A call drops the
     * pending tick first, so one countdown runs at a time. Example: 3,725,000 ms left gives
     * "01:02:05". Hours do not wrap, so 25 hours shows as "25:00:00".
     */
    public final void startTimerCountdown(long endTime) {
        // In this class only the countdown posts to timerHandler, so clearing every pending
        // message cancels any earlier countdown before this tick.
        timerHandler.removeCallbacksAndMessages(null);
        long remainingTime = endTime - System.currentTimeMillis();
        if (remainingTime > 0 && ((SharedPreferences) appPrefs.secondary).getBoolean("isTimerOn", false)) {
            // The minutes and seconds wrap at 60 by the modulo, while the hours are not wrapped.
            String timeFormatted = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(remainingTime),
                    TimeUnit.MILLISECONDS.toMinutes(remainingTime) % TimeUnit.HOURS.toMinutes(1),
                    TimeUnit.MILLISECONDS.toSeconds(remainingTime) % TimeUnit.MINUTES.toSeconds(1));
            timerText.setVisibility(View.VISIBLE);
            timerText.setText(timeFormatted);
            // Each tick passes the same end time, so the remaining time is worked out again from
            // the clock and does not drift with late ticks.
            timerHandler.postDelayed(() -> startTimerCountdown(endTime), 1000);
        } else {
            timerText.setVisibility(View.GONE);
        }
    }
}
