/*
 * Drives ProfileEditActivity for a user logged in on the local backend. A full edit must be saved
 * on the server, which is checked by logging in with the new email and password. It must also be
 * saved in the encrypted prefs and must clear the remember-me flag. A picked image is uploaded and
 * stored on the server, and a Google login disables the password fields. The last test walks the
 * form's validation messages and the server's refusal of an email that another account uses.
 */
package lantevik.landalia.activity;

import static lantevik.landalia.activity.SignInActivityTest.ask;
import static lantevik.landalia.activity.SignInActivityTest.loginNewUser;
import static lantevik.landalia.activity.SignInActivityTest.prefs;
import static testsupport.Waits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import app.online.malawi.radio1.R;
import app.storage.AppStateHelper;
import com.google.android.material.navigation.e_2;
import config.AdConfig;
import java.io.File;
import java.io.FileOutputStream;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;

/** J36: editing name, email, phone and password, uploading a photo, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest {

    /**
     * Plain Activity that serves as the Context for login and for direct server queries.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        Host.start();
        host = Robolectric.setupActivity(Activity.class);
        // Static flag, cleared so each test can see the screen set it.
        AdConfig.isProfileUpdated = false;
    }

    /**
     * Fills all four fields and presses update. Validation runs on the click, so field errors can
     * be read as soon as save returns.
     */
    private static void save(ProfileEditActivity a, String name, String email, String pass, String confirm) {
        a.nameEdit.setText(name);
        a.emailEdit.setText(email);
        a.passwordEdit.setText(pass);
        a.confirmPasswordEdit.setText(confirm);
        a.findViewById(R.id.ll_update_btn).performClick();
    }

    /**
     * Returns the field's error as a String, or null when none is shown.
     */
    private static String error(EditText field) {
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void editSavesOnServerAndInPrefsAndForgetsRememberedPassword() throws Exception {
        String uid = loginNewUser(host, "eddy@example.com");
        // Sets remember-me so the test can show that a save turns it off.
        prefs(host).edit().putBoolean("rem", true).commit();
        ProfileEditActivity a = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        assertEquals("eddy@example.com", a.emailEdit.getText().toString());
        assertTrue(a.passwordEdit.isEnabled());
        a.phoneEdit.setText("0777555");
        save(a, "Eddy Edit", "eddy2@example.com", "newpass", "newpass");
        // The activity finishes once the server accepts the update, so this waits for the whole
        // save.
        until(a::isFinishing);

        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        assertTrue(AdConfig.isProfileUpdated);
        SharedPreferences p = prefs(a);
        e_2 codec = (e_2) a.appState.primary;
        assertEquals("Eddy Edit", codec.decrypt(p.getString("name", "")));
        assertEquals("0777555", codec.decrypt(p.getString("mobile", "")));
        assertEquals("eddy2@example.com", a.appState.getEmail());
        // The default is true, so reading false means the save wrote false rather than leaving the
        // key absent.
        assertFalse(p.getBoolean("rem", true));
        // Logging in with the new email and password proves both changed on the server, for the
        // same uid.
        JSONObject user = ask(a, "user_login", "", "", "eddy2@example.com", "newpass");
        assertEquals("1", user.getString("success"));
        assertEquals(uid, user.getString("user_id"));
        assertEquals("Eddy Edit", user.getString("user_name"));
        assertEquals("0777555", user.getString("user_phone"));
    }

    @Test
    public void pickedPhotoIsUploadedAndGoogleAccountKeepsPassword() throws Exception {
        String uid = loginNewUser(host, "fay@example.com");
        e_2 codec = (e_2) new AppStateHelper(host, 26).primary;
        // Marks the login type as Google, encrypted the way the app stores it, before the edit
        // screen opens.
        prefs(host).edit().putString("loginType", codec.encrypt("Google")).commit();
        ProfileEditActivity a = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        assertFalse(a.passwordEdit.isEnabled());
        assertFalse(a.confirmPasswordEdit.isEnabled());
        // Writes an 8x8 PNG into the cache directory to act as the picked image.
        File png = new File(a.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.findViewById(R.id.rl_profile_edit).performClick();
        // The photo tap starts a picker for a result. The shadow returns RESULT_OK with the PNG's
        // file URI, as if the user had chosen it.
        Intent pick = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        until(() -> "Profile image updated".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AdConfig.isProfileUpdated);
        // After the upload succeeds, imagePath is reset to "".
        assertEquals("", a.imagePath);
        assertTrue(ask(a, "user_profile", uid, "", "", "").getString("profile_img").contains("/uploads/"));
    }

    @Test
    public void inputChecksAndEmailInUse() throws Exception {
        loginNewUser(host, "gil@example.com");
        ProfileEditActivity a = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        // Each save breaks one rule in turn: a blank name, a blank email, a password ending in a
        // space, then a confirmation that differs.
        save(a, " ", "gil@example.com", "", "");
        assertEquals(a.getString(R.string.err_cannot_empty), error(a.nameEdit));
        save(a, "Gil", " ", "", "");
        assertEquals(a.getString(R.string.err_cannot_empty), error(a.emailEdit));
        save(a, "Gil", "gil@example.com", "abc ", "abc ");
        assertEquals(a.getString(R.string.err_pass_end_space), error(a.passwordEdit));
        save(a, "Gil", "gil@example.com", "abc", "abd");
        assertEquals(a.getString(R.string.err_password), error(a.confirmPasswordEdit));

        // A valid email owned by another account passes the local checks. The server's refusal
        // appears as the field's error, the screen stays open and the stored email keeps its old
        // value.
        save(a, "Gil", "demo@example.com", "", "");
        until(() -> "Email address already used".equals(error(a.emailEdit)));
        assertFalse(a.isFinishing());
        assertEquals("gil@example.com", a.appState.getEmail());
    }
}
