/*
 * Drives the registration screen against a local backend. One test picks a gender and a photo,
 * registers, and then logs in through SignInActivityTest.ask to check what the server stored. The
 * other walks through the form's checks field by field and ends with an email the server already
 * has. fill always sets the same phone number and presses register, so every call is a full submit
 * attempt.
 */
package lantevik.landalia.activity;

import static lantevik.landalia.activity.SignInActivityTest.ask;
import static testsupport.Waits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import app.online.malawi.radio1.R;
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

/** J33: registering a new account with gender and photo, and the form's input checks. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private static void fill(SignUpActivity a, String name, String email, String pass, String confirm) {
        a.fullNameInput.setText(name);
        a.emailInput.setText(email);
        a.phoneInput.setText("0888123456");
        a.passwordInput.setText(pass);
        a.confirmPasswordInput.setText(confirm);
        a.findViewById(R.id.btn_register).performClick();
    }

    private static String error(EditText field) {
        // Returns null when a field has no error, so the test can check that an earlier error was
        // cleared.
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void registerWithGenderAndPhotoCreatesTheAccount() throws Exception {
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        a.findViewById(R.id.rd_female).performClick();
        File png = new File(a.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 8×8 PNG is written so the picked file decodes as an image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.findViewById(R.id.rl_sign_up_pro).performClick();
        Intent pick = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        // The picker's result hands back a file URI, and the screen keeps its path as the photo to
        // upload.
        Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(png.getPath(), a.imagePath);

        fill(a, "Nora New", "nora@example.com", "pass123", "pass123");
        // Registration finishes the screen, shows a toast and opens sign-in rather than signing
        // the user in directly.
        until(a::isFinishing);
        assertEquals("Registration successful, please sign in", ShadowToast.getTextOfLatestToast());
        assertEquals(SignInActivity.class.getName(),
                Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Logging in with the new credentials through the API confirms the account exists and
        // returns its stored fields.
        JSONObject user = ask(a, "user_login", "", "", "nora@example.com", "pass123");
        assertEquals("1", user.getString("success"));
        assertEquals("Nora New", user.getString("user_name"));
        assertEquals("Female", user.getString("user_gender"));
        assertEquals("0888123456", user.getString("user_phone"));
        assertTrue(user.getString("profile_img").contains("/uploads/"));
    }

    @Test
    public void inputChecksAndTakenEmailStopRegistration() throws Exception {
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // A name of a single space counts as empty.
        fill(a, " ", "x@example.com", "pass123", "pass123");
        assertEquals(a.getString(R.string.err_cannot_empty), error(a.fullNameInput));
        fill(a, "Max", "", "pass123", "pass123");
        assertEquals(a.getString(R.string.err_cannot_empty), error(a.emailInput));
        fill(a, "Max", "max.example.com", "pass123", "pass123");
        assertEquals(a.getString(R.string.err_invalid_email), error(a.emailInput));
        fill(a, "Max", "max@example.com", "", "");
        assertEquals(a.getString(R.string.err_cannot_empty), error(a.passwordInput));
        fill(a, "Max", "max@example.com", "pass123 ", "pass123 ");
        assertEquals(a.getString(R.string.err_pass_end_space), error(a.passwordInput));
        fill(a, "Max", "max@example.com", "pass123", "pass124");
        // A mismatched confirmation is reported on the confirm field, and the email error from an
        // earlier attempt is gone, so errors are reset on each submit.
        assertEquals(a.getString(R.string.err_password), error(a.confirmPasswordInput));
        assertNull(error(a.emailInput));
        Host.idleFor(200);
        // No toast appeared, so none of the failed attempts above reached the server.
        assertNull(ShadowToast.getLatestToast());

        fill(a, "Max", "demo@example.com", "pass123", "pass123");
        until(() -> "Email already exists".equals(error(a.emailInput)));
        assertFalse(a.isFinishing());
    }
}
