/*
 * Walks the app screen by screen in a single Robolectric test and saves a PNG for each step. shot
 * draws a view tree into a bitmap of its laid-out size, and settle lets the main looper's clock
 * run so replies and animations finish. open builds whatever activity the last tap asked to start.
 * With the local backend from Host the launcher's licence check is refused, so MainActivity is
 * then built directly. The steps depend on each other, since each one acts on whatever tab or
 * screen the previous steps left open.
 */
package tour;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.online.malawi.radio1.R;
import app.radio.ui.CategoriesFragment;
import app.radio.ui.PodcastsFragment;
import app.home.RadioRowViewHolder;
import app.ui.DashboardHomeFragment;
import lantevik.landalia.activity.LauncherActivity;
import lantevik.landalia.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Host;
import testsupport.ListViews;

/**
 * The app's start here, with Robolectric as its host: the launcher (whose licence check the local
 * server refuses), then the main shell behind that check with its tabs and drawer, a podcast's
 * episodes, a category's stations, a home collection and the searches, each drawn to
 * target/tour/*.png. Not a test: run it with
 * {@code mvn -B -q test -Dtest=AppTour -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {
    /**
     * A path relative to the directory the tests run in.
     */
    private static final File OUT = new File("target/tour");

    private static void shot(View root, String name, String what) throws Exception {
        OUT.mkdirs();
        // A view not yet laid out has zero size. Math.max keeps the bitmap at least 1×1, because
        // createBitmap rejects zero sizes.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File f = new File(OUT, name + ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println(what + " -> " + f.getPath());
    }

    private static void shot(Activity a, String name, String what) throws Exception {
        shot(a.getWindow().getDecorView(), name, what);
    }

    /** Lets requests come back and animations end. */
    private static void settle(Activity a, long ms) throws Exception {
        // With ms = 2000 this makes 40 passes: 2 s on the looper clock and at least 0.8 s of real
        // sleep.
        for (long t = 0; t < ms; t += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The drawer's slide advances through computeScroll, so it is called each pass to
            // follow the clock.
            if (a instanceof MainActivity) ((MainActivity) a).drawerLayout.computeScroll();
            Thread.sleep(20);
        }
    }

    @Test
    public void tour() throws Exception {
        // Starts the backend and points the API address at it before any screen exists.
        System.out.println("Local backend at " + Host.start().apiUrl());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle(launcher, 2000);
        shot(launcher, "01-launcher", "Launcher, licence check sent");
        // A refusal shows as a dialog; if none is showing, that picture is simply skipped.
        Dialog refusal = ShadowDialog.getLatestDialog();
        if (refusal != null && refusal.isShowing()) {
            shot(refusal.getWindow().getDecorView(), "02-launcher-refused", "Licence check refused: the launch stops here");
        }

        // Built directly rather than reached from the launcher, whose launch stops at the refused
        // check.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(main, 2000);
        shot(main, "03-home", "Main shell (started behind the check): home feed");
        View[] tabs = {main.toggleLatest, main.toggleTrending, main.toggleCategories, main.toggleRecently, main.toggleHome};
        String[] names = {"latest", "trending", "categories", "recently", "home-again"};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            settle(main, 1000);
            // Names follow the index: i = 0 gives "04-latest", through to "08-home-again".
            shot(main, String.format("%02d-%s", 4 + i, names[i]), "Tab " + names[i]);
        }
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        settle(main, 300);
        shot(main, "09-drawer", "Drawer");
        int[] items = {R.id.nav_countries, R.id.nav_podcasts};
        for (int i = 0; i < items.length; i++) {
            main.drawerLayout.openDrawer(GravityCompat.START, false);
            // Runs the menu item's action with flags 0, as choosing it in the drawer would.
            main.navigationView.getMenu().performIdentifierAction(items[i], 0);
            settle(main, 1000);
            // The picture is named after the id's resource entry name, giving "10-nav_countries"
            // and then "11-nav_podcasts".
            String name = main.getResources().getResourceEntryName(items[i]);
            shot(main, String.format("%02d-%s", 10 + i, name), "Drawer item " + name);
        }

        // From the podcasts grid to one podcast's episodes, from the categories to a station list.
        PodcastsFragment podcasts = (PodcastsFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.podcasts));
        // Tapping the first podcast's image starts the episodes screen, which open then builds
        // from the recorded intent.
        ListViews.row(podcasts.recyclerView, 0).findViewById(R.id.iv_albums).performClick();
        open(main, "12-episodes", "Episodes of the first podcast");
        main.toggleCategories.performClick();
        settle(main, 1000);
        CategoriesFragment categories = (CategoriesFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.categories));
        ListViews.row(categories.recyclerView, 0).findViewById(R.id.ll_cat).performClick();
        open(main, "13-category-stations", "Stations of the first category");
        // The search goes to main's toolbar with the categories tab selected, not to the station
        // screen that open built.
        ListViews.search(main.toolbar, "pop");
        settle(main, 1000);
        shot(main, "14-category-search", "Categories search for \"pop\"");
        main.toggleLatest.performClick();
        settle(main, 1000);
        ListViews.search(main.toolbar, "radio");
        settle(main, 1000);
        shot(main, "15-radio-search", "Station search for \"radio\" from Latest");

        main.toggleHome.performClick();
        settle(main, 1000);
        DashboardHomeFragment home = (DashboardHomeFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.nav_home));
        // Lays the list out so row 2 has a view holder; the cast expects that row to be a
        // RadioRowViewHolder.
        ListViews.row(home.recyclerView, 2);
        ((RadioRowViewHolder) home.recyclerView.findViewHolderForAdapterPosition(2)).viewAllLayout.performClick();
        settle(main, 1000);
        shot(main, "16-home-collection", "A home collection, all of its stations");
        main.toggleHome.performClick();
        settle(main, 1000);
        ListViews.search(main.toolbar, "gospel");
        settle(main, 1000);
        shot(main, "17-search", "Search for \"gospel\" from the home feed");
    }

    /** Opens the screen that the last tap started, as the system would, and draws it. */
    private static void open(Activity from, String name, String what) throws Exception {
        // A short settle lets the tap's posted work run, so the start request has been recorded.
        settle(from, 300);
        // Takes the oldest start request not yet read; it is null when the tap started nothing.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component, so only explicit intents can be opened
        // here.
        Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle(a, 1500);
        shot(a, name, what);
    }
}
