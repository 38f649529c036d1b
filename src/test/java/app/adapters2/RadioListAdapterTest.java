/*
 * Tests the options sheet that the option icon of a station row opens in RadioByActivity, here
 * showing a category's stations. The sheet's favourite, YouTube and rating entries are each
 * checked. open() starts the host, signs in the demo user and launches the activity with type, id
 * and name extras; it keeps the controller so tearDown can pause and stop the screen. sheet()
 * clicks the icon on a given row and returns the dialog, failing at once unless a shown
 * SheetDialog appeared.
 */
package app.adapters2;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;
import app.online.malawi.radio1.R;
import lantevik.landalia.activity.RadioByActivity;
import model.RadioItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import sheet.SheetDialog;
import testsupport.Host;
import testsupport.ListViews;
import testsupport.Playback;

/** J24: the station options sheet of a list row (ClickHandler 22), here in a category's station list. */
@RunWith(RobolectricTestRunner.class)
public class RadioListAdapterTest {
    ActivityController<RadioByActivity> shown;

    @After
    public void tearDown() {
        if (shown != null) shown.pause().stop(); // the player base screen leaves the EventBus
    }

    static Dialog sheet(RadioByActivity a, int row) {
        ListViews.row(a.recyclerView, row).findViewById(R.id.iv_list_option).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof SheetDialog && d.isShowing());
        return d;
    }

    /** A category's station list, signed in as the demo user. */
    RadioByActivity open() throws Exception {
        Host.start();
        Playback.loginDemo();
        Context c = RuntimeEnvironment.getApplication();
        // The extras ask for category "1", with the categories string as the type, which is the
        // same shape CategoriesFragment sends when a grid cell is tapped.
        Intent i = new Intent(c, RadioByActivity.class).putExtra("type", c.getString(R.string.categories)).putExtra("id", "1").putExtra("name", "Pop & Hits");
        shown = Robolectric.buildActivity(RadioByActivity.class, i).setup();
        // The station list loads asynchronously; rows have to exist before a test clicks row 1.
        Host.idleFor(500);
        return shown.get();
    }

    @Test
    public void optionsSheetTogglesFavouriteAndSearchesYouTube() throws Exception {
        RadioByActivity a = open();
        RadioItem item = (RadioItem) a.itemList.get(1);
        boolean was = item.isFavourite; // the list carries the server's state for the user
        for (boolean now : new boolean[] {!was, was}) { // twice, so the server is left as found
            Dialog d = sheet(a, 1);
            assertEquals(item.title, ((TextView) d.findViewById(R.id.tv_sheet_text)).getText().toString());
            // The label names the action a click will take: add_favourite when the station is not
            // yet a favourite, un_favourite when it is. With was=false, the first pass shows add,
            // toasts "Added to Favourite" and sets isFavourite true; the second pass reverses each
            // of these.
            assertEquals(a.getString(now ? R.string.add_favourite : R.string.un_favourite), ((TextView) d.findViewById(R.id.tv_turned)).getText().toString());
            d.findViewById(R.id.ll_sheet_fav).performClick();
            Host.idleFor(500);
            assertEquals(now ? "Added to Favourite" : "Removed from Favourite", ShadowToast.getTextOfLatestToast());
            assertEquals(now, item.isFavourite);
            // Every sheet action closes the sheet, so the next pass opens a fresh one.
            assertFalse(d.isShowing());
        }
        sheet(a, 1).findViewById(R.id.ll_sheet_youtube).performClick();
        // The search is an intent aimed at the YouTube package, with the station title as the
        // "query" extra.
        Intent yt = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("com.google.android.youtube", yt.getPackage());
        assertEquals(item.title, yt.getStringExtra("query"));

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // resolves to nothing.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no YouTube app installed
        Dialog d = sheet(a, 1);
        d.findViewById(R.id.ll_sheet_youtube).performClick();
        // Even when the start fails, the sheet is closed and no activity start is recorded.
        assertFalse(d.isShowing());
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void optionsSheetRatingCountsOneMoreRating() throws Exception {
        RadioByActivity a = open();
        RadioItem item = (RadioItem) a.itemList.get(1);
        // totalRate is kept as a String, so it is parsed to compute the expected count after
        // rating.
        int total = Integer.parseInt(item.totalRate);
        sheet(a, 1).findViewById(R.id.ll_sheet_rating).performClick();
        Host.idleFor(300);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The RatingBar is found inside the alert's decor view and set to 4 before the positive
        // button submits it.
        Playback.find(d.getWindow().getDecorView(), RatingBar.class).setRating(4);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idleFor(500);
        assertEquals("Thank you for your rating", ShadowToast.getTextOfLatestToast());
        assertEquals("4", item.userRating);
        // The count goes up by one as a string, e.g. "12" becomes "13", and userRating holds "4".
        assertEquals(String.valueOf(total + 1), item.totalRate);
    }
}
