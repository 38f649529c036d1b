/*
 * Drives a full-screen, immersive playback screen for the radio player. onCreate hides the system
 * bars, reads display options from preferences and wires up the controls. Two EventBus
 * subscriptions keep the title, artwork, favourite heart and play/buffer state in step with the
 * player. The activity is registered only between onStart and onStop, and both subscriptions are
 * sticky, so the last buffer flag and the last station are replayed as soon as it registers.
 * Transport buttons become service intents through sendPlayerAction, and the heart posts a
 * favourite request for the station at AdConfig.playPosition; the static AdConfig playlist,
 * position and play flag are read but never written here.
 */
package lantevik.landalia.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.view.ImageHelperView;

import app.online.malawi.radio1.R;

import app.landalia.callbacks.ActionRouter;
import config.AdConfig;
import androidx.core.content.ContextCompat;
import app.storage.AppStateHelper;
import lantevik.landalia.dispatch.CallbackDispatcher;
import display.InsetsHelper;
import app.radio.NamedFlag;
import app.landalia.handler.BackPressCallback;
import app.landalia.handler.DriveBlurTarget;
import app.landalia.handler.DrivePaletteTarget;
import api.ApiClient;
import model.RadioItem;
import app.radio.ui.ClickDispatcher;
import app.profile.ApiRequest;
import utils.ActivityUtils;
import vc.c_2;

import com.jetradarmobile.snowfall.SnowfallView;
import com.lantevik.swipebutton.SwipeButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriveModeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Passed as the numeric second argument of the favourite request built in onClick.
     */
    public static final int ZERO_VALUE = 0;
    public TextView titleView;
    public ProgressBar loadingBar;
    public ImageView driveModeImage, playButton, previousButton, nextButton, favButton;
    public ImageHelperView addImage;
    /** Picasso holds a target only weakly; this keeps the palette target alive until it loads. */
    public DrivePaletteTarget paletteTarget;
    public ApiClient api;
    public AppStateHelper session;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_drive_mode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setupWindow(this);
        ActivityUtils.setupSystemBars(this);

        // Any failure while hiding the bars is only logged, so the rest of onCreate still runs and
        // the screen just stays non-immersive.
        try {
            Window window = getWindow();
            // From API 30 the insets controller hides both bars; older releases fall back to the
            // deprecated system UI visibility flags on the decor view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController windowInsetsController = getWindow().getInsetsController();
                if (windowInsetsController != null) {
                    windowInsetsController.hide(WindowInsets.Type.navigationBars());
                    windowInsetsController.hide(WindowInsets.Type.statusBars());
                    InsetsHelper.applyInsetsController(windowInsetsController);
                }
            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | // Keeps UI immersive
                                View.SYSTEM_UI_FLAG_FULLSCREEN // Hides status bar
                );
            }
        } catch (Exception ex) {
            Log.e("LauncherActivity", "Failed to hide Navigation Bar & Status Bar", ex);
        }

        this.api = new ApiClient(this);
        this.session = new AppStateHelper(this, 26);

        // A missing "drive_screen" key reads as false, so the screen is kept on only after the
        // option was stored as true.
        if (Boolean.TRUE.equals(((SharedPreferences) this.session.secondary).getBoolean("drive_screen", false))) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        titleView = findViewById(R.id.tv_title_drive_mode);
        driveModeImage = findViewById(R.id.iv_drive_mode);
        loadingBar = findViewById(R.id.pb_music_loading);
        playButton = findViewById(R.id.iv_music_play);
        previousButton = findViewById(R.id.iv_music_previous);
        nextButton = findViewById(R.id.iv_music_next);
        favButton = findViewById(R.id.iv_drive_mode_fav);
        addImage = findViewById(R.id.iv_drive_mode_add);

        // The four controls share this activity's onClick, which tells them apart by view id.
        playButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        favButton.setOnClickListener(this);

        SwipeButton swipeButton = findViewById(R.id.swipe_btn);
        swipeButton.setOnStateChangeListener(new CallbackDispatcher(this, 15));
        findViewById(R.id.iv_drive_mode_close).setOnClickListener(new ClickDispatcher(this, 21));

        SnowfallView snowfallView = findViewById(R.id.drive_snow_fall);
        if (Boolean.TRUE.equals(((SharedPreferences) session.secondary).getBoolean("drive_snow_fall", false))) {
            // Let every snowflake keep falling again
            c_2[] snowflakes = snowfallView.o;
            // The loop is skipped when the view exposes no array.
            if (snowflakes != null) {
                for (c_2 snowflake : snowflakes) {
                    snowflake.i = true;
                }
            }
        } else {
            snowfallView.a();
        }
        // The preference is read a second time; when it is absent or false the view is GONE and
        // takes no layout space.
        snowfallView.setVisibility(Boolean.TRUE.equals(((SharedPreferences) session.secondary)
                .getBoolean("drive_snow_fall", false)) ? View.VISIBLE : View.GONE);

        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        BackPressCallback callback = new BackPressCallback(true);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering here makes EventBus deliver the latest sticky NamedFlag and RadioItem at
        // once, so a freshly started screen shows the current state without waiting for the next
        // change.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        // Unregistering before super.onStop stops UI updates while the screen is hidden; the next
        // onStart registers again and gets the sticky events replayed.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBufferChange(NamedFlag event) {
        // Only an event named "buffer" drives the spinner; an event with any other name is treated
        // as a plain playing flag.
        boolean isBufferingEvent = event.name.equals("buffer");
        Boolean isEnabled = event.enabled;

        if (isBufferingEvent) {
            if (Boolean.TRUE.equals(isEnabled)) {
                // While buffering, the progress bar takes the play button's place; when buffering
                // ends the button comes back showing the pause icon.
                playButton.setVisibility(View.GONE);
                loadingBar.setVisibility(View.VISIBLE);
            } else {
                playButton.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
                updatePlayIcon(true);
            }
            // The three transport buttons stay disabled for the whole buffering period, so their
            // clicks fire nothing until it ends.
            playButton.setEnabled(!isEnabled);
            nextButton.setEnabled(!isEnabled);
            previousButton.setEnabled(!isEnabled);
        } else {
            // For other events the flag goes straight to updatePlayIcon: false shows the play
            // icon, while true or null shows pause.
            updatePlayIcon(isEnabled);
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSongChange(RadioItem radio) {
        String title = radio.title;
        String imageUrl = radio.imageUrl;

        titleView.setText(title);
        updateFavIcon(radio.isFavourite);

        try {
            // A new blur target is made on each change, and storing it as the view's tag keeps it
            // strongly referenced while Picasso loads into it.
            DriveBlurTarget driveBlurTarget = new DriveBlurTarget(this);
            driveModeImage.setTag(driveBlurTarget);
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.material_design_default)
                    .error(R.drawable.material_design_default)
                    .into(driveBlurTarget);
        } catch (Exception e) {
            Log.e("DriveModeActivity", "Error in onBitmapLoaded: ", e);
        }

        // The same URL is loaded again straight into the small artwork view, with the same
        // placeholder shown while loading and on error.
        Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.material_design_default)
                .error(R.drawable.material_design_default)
                .into(addImage);

        // Palette colouring runs only when "switch_color_drive" is stored as true; otherwise
        // paletteTarget keeps whatever target an earlier change left.
        if(Boolean.TRUE.equals(((SharedPreferences) session.secondary).getBoolean("switch_color_drive", false))) {
            try {
                // Only a 100×100 centre-cropped copy is decoded for the palette target, and the
                // assignment inside into() stores the target in the field as the request is made.
                Picasso.get()
                        .load(imageUrl)
                        .centerCrop()
                        .resize(100, 100)
                        .into(paletteTarget = new DrivePaletteTarget(this));
            } catch (Exception e) {
                Log.e("DriveModeActivity", "Error in setColorText", e);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;

        int viewId = v.getId();

        if (viewId == R.id.iv_music_play) {
            // A null isPlayed counts as not playing and sends ACTION_PLAY.
            if (Boolean.TRUE.equals(AdConfig.isPlayed)) {
                sendPlayerAction("action.ACTION_TOGGLE");
            } else {
                sendPlayerAction("action.ACTION_PLAY");
            }
        } else if (viewId == R.id.iv_music_previous) {
            sendPlayerAction("action.ACTION_PREVIOUS");
        } else if (viewId == R.id.iv_music_next) {
            sendPlayerAction("action.ACTION_NEXT");
        } else if (viewId == R.id.iv_drive_mode_fav) {
            // A guest is sent to login and nothing is posted; the playlist and network checks
            // apply only to signed-in users.
            if (!session.isLoggedIn()) {
                api.openLogin();
                return;
            }

            ArrayList<RadioItem> radioList = AdConfig.playList;

            // The playlist check comes before the network check, so an offline user with nothing
            // selected sees the no-radio message.
            if (radioList.isEmpty()) {
                showToast(getString(R.string.error_no_radio_selected));
                return;
            }

            if (!api.isNetworkAvailable()) {
                showToast(getString(R.string.err_internet_not_connected));
                return;
            }

            // playPosition must be a valid index into the shared playlist, and the favourite is
            // posted for the station found there.
            RadioItem currentRadio = radioList.get(AdConfig.playPosition);
            // The request carries the action name, ZERO_VALUE, the station id and the user id,
            // with every other slot empty or null; its result goes to an ActionRouter bound to
            // this activity.
            new ApiRequest(
                    new ActionRouter(this, 10),
                    api.getApiRequest(
                            "favourite_post",
                            ZERO_VALUE,
                            currentRadio.id,
                            "",
                            "",
                            "",
                            session.getUid(), // User ID
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            null
                    ),
                    1
            ).execute(null);
        }
    }

    public final void updateFavIcon(Boolean isFav) {
        // A null flag counts as not favourite and shows the outline heart; the white tint is
        // reapplied on every call.
        int drawableRes = Boolean.TRUE.equals(isFav) ? R.drawable.ic_heart_fill : R.drawable.ic_heart_line;
        favButton.setImageDrawable(ContextCompat.getDrawable(this, drawableRes));
        favButton.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    public final void updatePlayIcon(Boolean isPlaying) {
        // Only an explicit FALSE shows the play icon, so null falls through to pause just like
        // TRUE.
        if (Boolean.FALSE.equals(isPlaying)) {
            playButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play));
        } else {
            playButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause));
        }
    }

    public final void sendPlayerAction(String action) {
        // The same two guards as the favourite path run in the same order; if either fails, a
        // toast is shown and no intent is sent.
        if (AdConfig.playList.isEmpty()) {
            showToast(getString(R.string.error_no_radio_selected));
            return;
        }
        if (!api.isNetworkAvailable()) {
            showToast(getString(R.string.err_internet_not_connected));
            return;
        }
        // The action string is the whole command: PlayerService is started, or gets onStartCommand
        // if it is already running, with that action.
        Intent intent = new Intent(this, PlayerService.class);
        intent.setAction(action);
        this.startService(intent);
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
