/*
 * Hosts the app's main screen inside the player base activity. It inflates its content into the
 * shared frame, starts a consent info update, loads the about data from the network or the local
 * database, and prepares an in-app review request. It then wires five bottom toggles and the
 * drawer to swap fragments. Every fragment change goes through replaceFragment, which keeps the
 * dashboard as the base and stacks other screens on top as back-stack entries tagged with their
 * title, and copies that tag into the action bar title. handleBackPress reads a back-stack
 * fragment's tag to restore the drawer check and toggle highlight, and exits once the back stack
 * is empty.
 */
package lantevik.landalia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.nemosofts.view.ToggleView;

import app.online.malawi.radio1.R;

import asynctask.LoadAbout;

import callback.ActivityCallbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.c_2;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import config.AppFlags;

import ads.ConsentLoadListener;
import ads.ConsentState;

import errors.ReviewErrors;

import exit.ExitHandler;

import app.radio.ui.CategoriesFragment;
import app.radio.ui.LatestFragment;
import app.radio.ui.RecentlyFragment;
import app.radio.ui.TrendingFragment;

import handlers.NavItem;

import app.ui.DashboardFragment;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import listener.ConsentErrorListener;

import logging.PlayCoreLogger;

import playcore.ReviewConnection;
import playcore.ReviewRequestRunnable;

import push.PermissionContinuation;
import push.PushManager;

import state.GlobalState;

import text.StringConcat;

import utils.ActivityUtils;

import api.ApiClient;
import data.DatabaseHelper;

public class MainActivity extends NSoftsPlayerActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Toggle positions run 0 to 4 in the order home, latest, trending, categories, recently; 5 is
     * passed to updateToggleViews to mean no toggle is highlighted.
     */
    public static final int DEFAULT_INDEX = 0;
    public MenuItem loginMenuItem, profileMenuItem;
    public ReviewInfo reviewInfo;
    public c_2 reviewManager;
    public FragmentManager fragmentManager;
    /**
     * Created during field initialisation with this activity as context, before onCreate runs;
     * onDestroy closes it.
     */
    public DatabaseHelper dbHelper = new DatabaseHelper(this);
    /**
     * Registered as a field initialiser so registration happens before the activity starts. The
     * result code is ignored: only AppFlags.isRecreate decides whether to recreate, and unlike
     * onResume this callback leaves the flag set.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (Boolean.TRUE.equals(AppFlags.isRecreate)) {
                    recreate(); // refresh activity
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The base activity's layout supplies content_frame; this screen's own layout is inflated
        // into it so the inherited drawer, toggles and player panel stay around it.
        FrameLayout contentFrameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.content_main, contentFrameLayout);

        ActivityUtils.setupWindow(this);
        ActivityUtils.setupSystemBars(this);

        // Set true here and back to false in onDestroy.
        AppFlags.isAppOpen = true;
        // helper is an inherited field; it is assigned here before the network check and before
        // LoadAbout use it.
        helper = new ApiClient(this);
        fragmentManager = getSupportFragmentManager();

        navigationView.setNavigationItemSelectedListener(this);

        Menu menu = navigationView.getMenu();
        // Cached so updateLoginMenu can switch title, icon and visibility without looking the
        // items up again.
        loginMenuItem = menu.findItem(R.id.nav_login);
        profileMenuItem = menu.findItem(R.id.nav_profile);

        // The consent state carries this activity and the consent information; ConsentLoadListener
        // receives the same object when the update succeeds, and ConsentErrorListener is called on
        // failure.
        ConsentState consentState = new ConsentState();
        consentState.activity = this;
        consentState.consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentState.consentInformation.requestConsentInfoUpdate(this,
                new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build(),
                new ConsentLoadListener(consentState), new ConsentErrorListener(20));

        updateLoginMenu();

        // With a network, LoadAbout fetches the about data and reports to an ActivityCallbacks
        // bound to this activity; offline, the local database copy is read instead, and a failure
        // there is only logged so startup continues.
        if (helper.isNetworkAvailable()) {
            new LoadAbout(this, new ActivityCallbacks(this, 16)).execute(null);
        } else {
            try {
                dbHelper.getAbout();
            } catch (Exception e) {
                Log.e("MainActivity", "Error getAbout", e);
            }
        }

        // Falls back to the activity itself only if no application context is available.
        Context appContext = getApplicationContext();
        if (appContext == null) {
            appContext = this;
        }

        reviewManager = new c_2(new com.google.android.play.core.review.f_2(appContext));

        // Request the in-app review flow
        com.google.android.play.core.review.f_2 reviewService = reviewManager.a;
        PlayCoreLogger reviewLogger = com.google.android.play.core.review.f_2.c;
        reviewLogger.log("requestInAppReview (%s)", new Object[]{reviewService.b});
        ReviewConnection reviewConnection = reviewService.a;
        Task<ReviewInfo> reviewFlowTask;
        // A null connection makes the review task fail at once. With errorCode -1 not present in
        // ReviewErrors.messages, the message becomes "Review Error(-1): " with nothing appended.
        // Otherwise the request is posted to the connection's handler and the task completes later
        // through completionSource.
        if (reviewConnection == null) {
            // The error line is written only when the "PlayCore" tag is loggable at ERROR level.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayCoreLogger.format(reviewLogger.tag,
                        "Play Store app is either not installed or not the official version", new Object[0]));
            }
            Integer errorCode = -1;
            HashMap errorMessages = ReviewErrors.messages;
            String errorMessage = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(errorCode) ? ""
                            : StringConcat.join((String) errorMessages.get(errorCode),
                            " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                            (String) ReviewErrors.anchors.get(errorCode), ")"));
            reviewFlowTask = Tasks.forException(
                    new com.google.android.play.core.review.a_2(new Status(-1, errorMessage)));
        } else {
            TaskCompletionSource<ReviewInfo> completionSource = new TaskCompletionSource<>();
            reviewConnection.getHandler().post(new ReviewRequestRunnable(reviewConnection, completionSource,
                    completionSource,
                    new com.google.android.play.core.review.d_2(reviewService, completionSource, completionSource)));
            reviewFlowTask = completionSource.getTask();
        }

        // reviewInfo stays null if the task fails, and handleBackPress then exits without showing
        // a review.
        reviewFlowTask.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
            }
        });

        // Each toggle passes its own position 0 to 4. A new fragment is built on every click, but
        // selectNavItem only installs it when that toggle is not already active.
        toggleHome.setOnClickListener(view -> selectNavItem(toggleHome, new DashboardFragment(), R.string.dashboard, DEFAULT_INDEX));
        toggleLatest.setOnClickListener(view -> selectNavItem(toggleLatest, new LatestFragment(), R.string.latest, 1));
        toggleTrending.setOnClickListener(view -> selectNavItem(toggleTrending, new TrendingFragment(), R.string.trending, 2));
        toggleCategories.setOnClickListener(view -> selectNavItem(toggleCategories, new CategoriesFragment(), R.string.categories, 3));
        toggleRecently.setOnClickListener(view -> selectNavItem(toggleRecently, new RecentlyFragment(), R.string.recently, 4));

        // Because the tag equals the dashboard title, replaceFragment uses replace with no
        // back-stack entry, making the dashboard the base screen.
        replaceFragment(new DashboardFragment(), getResources().getString(R.string.dashboard), fragmentManager);
        navigationView.setCheckedItem(R.id.nav_home);

        ((com.onesignal.internal.c_2) PushManager.instance.getValue()).getNotifications()
                .requestPermission(false, new PermissionContinuation());

        // Add callback for handling back button presses
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    // The drawer's item handling is the navigation view's menu callback (e_2) with this activity as target.
    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return new com.google.android.material.navigation.e_2((Object) this, 0).onItemSelected(null, item);
    }

    @Override
    public final void onDestroy() {
        // Paired with the true set in onCreate.
        AppFlags.isAppOpen = false;
        // Sends the stop action to PlayerService only when a player exists and is not playing;
        // playback that is in progress keeps running after the activity is gone.
        if (PlayerService.exoPlayer != null) {
            if (!PlayerService.exoPlayer.isPlaying()) {
                Intent stopIntent = new Intent(getApplicationContext(), PlayerService.class);
                stopIntent.setAction("action.ACTION_STOP");
                startService(stopIntent);
            }
        }
        GlobalState.clear();

        // A failure while closing the database is logged so that super.onDestroy still runs.
        try {
            dbHelper.close();
        } catch (Exception e) {
            Log.e("MainActivity", "Error in closing", e);
        }
        super.onDestroy();
    }

    /**
     * Reselecting the active toggle skips the fragment swap, but the toggle highlight is refreshed
     * in both cases.
     */
    public final void selectNavItem(@NonNull ToggleView selectedView, @NonNull Fragment fragment, int stringResId, int index) {
        if (!selectedView.isActive()) {
            replaceFragment(fragment, getString(stringResId), fragmentManager);
        }
        updateToggleViews(index);
    }

    public final void updateToggleViews(int activeIndex) {
        // If any toggle view is missing, the method returns without changing any of them.
        if (toggleHome == null || toggleLatest == null || toggleTrending == null
                || toggleCategories == null || toggleRecently == null) {
            return;
        }

        ToggleView[] toggleViews = {toggleHome, toggleLatest, toggleTrending, toggleCategories, toggleRecently};
        for (int i = 0; i < toggleViews.length; i++) {
            ToggleView toggleView = toggleViews[i];
            // Only views whose state differs are touched. With activeIndex 2, toggleTrending is
            // activated with badge "" and any other active toggle is deactivated with badge null.
            // With 5, every active toggle is deactivated; any other value outside 0 to 4 has the
            // same effect through the else branch.
            if (activeIndex == 5) {
                if (toggleView.isActive()) {
                    toggleView.deactivate();
                    toggleView.setBadgeText(null);
                }
            } else {
                if (i == activeIndex) {
                    if (!toggleView.isActive()) {
                        toggleView.activate();
                        toggleView.setBadgeText("");
                    }
                } else {
                    if (toggleView.isActive()) {
                        toggleView.deactivate();
                        toggleView.setBadgeText(null);
                    }
                }
            }
        }
    }


    // Handle refresh login menu status
    public final void updateLoginMenu() {
        // Only loginMenuItem is null-checked; profileMenuItem is used alongside it. The login
        // state comes from the inherited appPrefs.
        if (loginMenuItem != null) {
            if (appPrefs.isLoggedIn()) {
                profileMenuItem.setVisible(true);
                loginMenuItem.setTitle(getResources().getString(R.string.logout));
                loginMenuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_logout));
            } else {
                profileMenuItem.setVisible(false);
                loginMenuItem.setTitle(getResources().getString(R.string.login));
                loginMenuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_login));
            }
        }
    }

    @Override
    public final void onResume() {
        // Refreshed on every resume so a login or logout made in another screen is reflected.
        updateLoginMenu();
        // The flag is cleared before recreate, otherwise the new instance's onResume would see it
        // and recreate again.
        if (Boolean.TRUE.equals(AppFlags.isRecreate)) {
            AppFlags.isRecreate = false;
            recreate(); // refresh activity
        }
        super.onResume();
    }


    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's home button uses the same back logic and consumes the event.
        if (item.getItemId() == android.R.id.home){
            handleBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void navigateToFragment(@NonNull Fragment fragment, int titleResId) {
        ActionBar supportActionBar = getSupportActionBar();
        // Throws if this activity has no action bar.
        Objects.requireNonNull(supportActionBar);
        // Replacement is skipped when getTitle() of the action bar already equals the target title. The
        // toggles are cleared in either case.
        if (!String.valueOf(supportActionBar.getTitle()).equals(getString(titleResId))) {
            replaceFragment(fragment, getString(titleResId), fragmentManager);
        }
        updateToggleViews(5);
    }

    // Handler method for managing back presses
    public final void handleBackPress() {
        // Back first closes an open drawer, then collapses an expanded player panel, and only then
        // steps back through fragments.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        boolean drawerOpen = drawer.isDrawerOpen(GravityCompat.START);
        if (drawerOpen) {
            drawer.closeDrawers();

        } else if (slidingLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }else {
            if ( fragmentManager.getBackStackEntryCount() != 0) {
                // Reads the tag of the fragment at index count-1 of getFragments. With the
                // dashboard at index 0 and one stacked screen, the count is 1 and this picks the
                // dashboard's tag.
                String currentFragment = fragmentManager.getFragments()
                        .get(fragmentManager.getBackStackEntryCount() - 1)
                        .getTag();

                if (currentFragment != null) {
                    // Maps each title tag to its drawer item and toggle position. Countries,
                    // podcasts and search use position 5, so no toggle is lit for them, and search
                    // checks the home drawer item.
                    HashMap<String, NavItem> fragmentMap = new HashMap<>();
                    fragmentMap.put(getString(R.string.dashboard), new NavItem(R.id.nav_home,DEFAULT_INDEX));
                    fragmentMap.put(getString(R.string.nav_home), new NavItem(R.id.nav_home,DEFAULT_INDEX));
                    fragmentMap.put(getString(R.string.latest), new NavItem(R.id.nav_latest,1));
                    fragmentMap.put(getString(R.string.trending), new NavItem(R.id.nav_trending,2));
                    fragmentMap.put(getString(R.string.categories), new NavItem(R.id.nav_categories,3));
                    fragmentMap.put(getString(R.string.recently), new NavItem(R.id.nav_recently,4));
                    fragmentMap.put(getString(R.string.countries), new NavItem(R.id.nav_countries,5));
                    fragmentMap.put(getString(R.string.podcasts), new NavItem(R.id.nav_podcasts,5));
                    fragmentMap.put(getString(R.string.search), new NavItem(R.id.nav_home,5));

                    NavItem selectedItem = fragmentMap.get(currentFragment);
                    if (selectedItem != null) {
                        navigationView.setCheckedItem(selectedItem.menuId);

                        int positionIndex = selectedItem.position;
                        updateToggleViews(positionIndex);

                        // Positions 0 to 4 re-create their fragment through replaceFragment, which
                        // clears the back stack first. Position 5 only updates the drawer and
                        // toggles.
                        if (positionIndex == DEFAULT_INDEX) {
                            replaceFragment(new DashboardFragment(), getString(R.string.dashboard), fragmentManager);
                        } else if (positionIndex == 1) {
                            replaceFragment(new LatestFragment(), getString(R.string.latest), fragmentManager);
                        } else if (positionIndex == 2) {
                            replaceFragment(new TrendingFragment(), getString(R.string.trending), fragmentManager);
                        } else if (positionIndex == 3) {
                            replaceFragment(new CategoriesFragment(), getString(R.string.categories), fragmentManager);
                        } else if (positionIndex == 4) {
                            replaceFragment(new RecentlyFragment(), getString(R.string.recently), fragmentManager);
                        }
                    }
                }
                if (getSupportActionBar() != null) {
                    // Runs even when the tag is null, in which case the title is set to null. The
                    // dashboard tag is shown using the nav_home string.
                    getSupportActionBar().setTitle(Objects.equals(currentFragment, getString(R.string.dashboard)) ? getString(R.string.nav_home) : currentFragment);
                }
                
            } else if (reviewInfo != null) {
                // With the back stack empty and a ReviewInfo available, ExitHandler.onExit runs
                // when the returned task completes, whatever its outcome; without a ReviewInfo it
                // runs at once.
                reviewManager.a(this, reviewInfo).addOnCompleteListener(task ->
                        ExitHandler.onExit(this));

            } else {
                ExitHandler.onExit(this);
            }
        }
    }


    // Fragment replacement method with transaction handling
    public final void replaceFragment(Fragment fragment, String tag, FragmentManager fragmentManager) {
        // popBackStack only queues a pop, so the count stays the same during the loop and one pop
        // is queued per existing entry.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            fragmentManager.popBackStack();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // A screen other than the dashboard hides the fragment at the index equal to the current
        // back-stack count (index 0, the dashboard, on a fresh start) and is added on top with a
        // back-stack entry named by its tag. The dashboard instead replaces the container's
        // contents without an entry.
        if (!tag.equals(getString(R.string.dashboard))) {
            fragmentTransaction.hide(fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount()));
            fragmentTransaction.add(R.id.fragment, fragment, tag);
            fragmentTransaction.addToBackStack(tag);
        } else {
            fragmentTransaction.replace(R.id.fragment, fragment, tag);
        }

        // commit is asynchronous, so the title and panel below change before the transaction runs.
        fragmentTransaction.commit();

        // Update action bar title with the current fragment tag if not null
        if (getSupportActionBar() != null) {
            // The tag becomes the title; navigateToFragment compares against this title to skip
            // duplicate replacements.
            getSupportActionBar().setTitle(tag);
        }

        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }
}
