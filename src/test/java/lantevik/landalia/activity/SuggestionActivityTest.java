/*
 * Drives the suggestion screen against a local backend. A signed-in user picks an image through
 * the chooser and submits a title and description, and the test reads the server's stored
 * suggestions through reflection to check what arrived. The second test shows that the field
 * checks run first and that a signed-out user is sent to sign-in with nothing posted. setUp points
 * the static AppUtils.apiUrl at this test's backend, since that value is shared across tests.
 */
package lantevik.landalia.activity;

import static lantevik.landalia.activity.BillingSubscribeActivityTest.login;
import static testsupport.Waits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import backend.LocalBackend;
import com.google.gson.JsonObject;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;

/** J48 suggestion: title, description and a picked image go to the server (suggestion_post). */
@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.start();
        AppUtils.apiUrl = backend.apiUrl();
    }

    /** The suggestions the local server has recorded (it offers no method to list them). */
    private List<?> serverSuggestions() throws Exception {
        // Reflection reaches the backend's private api field and then its suggestions list;
        // renaming either field breaks this helper.
        Field api = LocalBackend.class.getDeclaredField("api");
        api.setAccessible(true);
        Object store = api.get(backend);
        Field list = store.getClass().getDeclaredField("suggestions");
        list.setAccessible(true);
        // The live list is returned, so sizes taken before and after a submit can be compared.
        return (List<?>) list.get(store);
    }

    private static void fill(SuggestionActivity a, String title, String description) {
        a.titleText.setText(title);
        a.descriptionText.setText(description);
        a.findViewById(R.id.btn_sugg_submit).performClick();
    }

    @Test
    public void sendsSuggestionWithPickedImage() throws Exception {
        SuggestionActivity a = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        login(a);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] image = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3, 4, 5};
        // The content URI is backed by an in-memory stream, so the screen can read the picked
        // image without a real media store.
        Shadows.shadowOf(a.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(image));
        a.findViewById(R.id.ll_sugg).performClick();
        ShadowActivity sa = Shadows.shadowOf(a);
        Intent chooser = sa.getNextStartedActivityForResult().intent;
        // The image picker is wrapped in a system chooser, and its result is delivered back to the
        // activity.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        sa.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked content is copied to a local file with a .jpg name, which becomes the path
        // uploaded later.
        assertTrue(a.imagePath.endsWith(".jpg"));

        int before = serverSuggestions().size();
        fill(a, "More jazz", "Please add more jazz stations.");
        // The thank-you dialog appears only after the server replies, so the test waits for an
        // AlertDialog.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertEquals("Thank you, your suggestion has been sent",
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        assertEquals("", a.titleText.getText().toString());
        // After sending, the title and the image path are cleared for the next suggestion.
        assertEquals("", a.imagePath);

        List<?> sent = serverSuggestions();
        assertEquals(before + 1, sent.size());
        // The newest suggestion is the last in the list; user id 1 is the account signed in by
        // login(a) at the start.
        JsonObject s = (JsonObject) sent.get(sent.size() - 1);
        assertEquals("1", s.get("user_id").getAsString());
        assertEquals("More jazz", s.get("title").getAsString());
        assertEquals("Please add more jazz stations.", s.get("description").getAsString());
        // The image was uploaded and is stored under the backend's uploads path.
        assertTrue(s.get("image").getAsString().contains("/uploads/"));
    }

    @Test
    public void emptyFieldsAndLoginAreCheckedFirst() throws Exception {
        SuggestionActivity a = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        int before = serverSuggestions().size();
        // A title of a single space counts as empty.
        fill(a, " ", "text");
        assertEquals(a.getString(R.string.err_cannot_empty), a.titleText.getError().toString());
        fill(a, "Title", "");
        assertEquals(a.getString(R.string.err_cannot_empty), a.descriptionText.getError().toString());
        // Field errors stop the flow before the login check, so no activity has been started.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());

        fill(a, "Title", "text");
        // With valid fields but no signed-in user, a toast asks for login and the sign-in screen
        // opens.
        assertEquals(a.getString(R.string.err_login_required), ShadowToast.getTextOfLatestToast());
        Intent login = Shadows.shadowOf(a).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(SignInActivity.class.getName(), login.getComponent().getClassName());
        Host.idleFor(200);
        // After waiting 200 ms the count is unchanged, which shows nothing was posted.
        assertEquals(before, serverSuggestions().size());
    }
}
