/*
 * Drives the sign-in screen against a local backend: email sign-in with remember-me, input
 * validation, a wrong password, an unreachable server, and Google sign-in through a stubbed
 * GoogleSignIn. Stored values are read from the app's settings file, and encrypted ones are
 * decoded through AppStateHelper's primary field. The static helpers ask and loginNewUser call the
 * API directly with the app's own request builder, so other tests can create and sign in accounts
 * without going through the screen.
 */
package lantevik.landalia.activity;

import static testsupport.Waits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import api.ApiClient;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import app.storage.AppStateHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.navigation.e_2;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;

/** J31 email sign-in with remember-me, J32 Google sign-in, and the form's input checks. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        // The stubbed Google account is static, so it is cleared after each test to keep it out of
        // the next one.
        GoogleSignIn.signInForTest(null, null, null, null);
    }


    static SharedPreferences prefs(Activity a) {
        return a.getSharedPreferences("APPLICATION_ID_app_settings", 0);
    }

    /** One row of a request made with the app's own request builder and client. */
    static JSONObject ask(Context c, String method, String userId, String name, String email, String password)
            throws Exception {
        // The request runs on the calling thread; the reply is parsed as JSON and the first
        // element of the LANTEVIK_APP array is returned, so callers read fields such as user_id or
        // success from it.
        return new JSONObject(AppUtils.executeRequest(new ApiClient(c).getApiRequest(method, 0, "", "", "", "", userId,
                name, email, "", "", password, "", "Normal", null))).getJSONArray("LANTEVIK_APP").getJSONObject(0);
    }

    /** Registers a fresh account on the server and stores it as signed in (as J31 leaves it); returns its id. */
    static String loginNewUser(Context c, String email) throws Exception {
        String uid = ask(c, "user_register", "", "Test User", email, "secret1").getString("user_id");
        // The new account's id and email are written to the local profile without a password,
        // matching what a finished sign-in leaves behind.
        new AppStateHelper(c, 26).saveUserProfile(uid, "", "", email, "", "", "", false, "", "Normal");
        // commit is used rather than apply so the flag is written before the caller opens a screen
        // that reads it.
        c.getSharedPreferences("APPLICATION_ID_app_settings", 0).edit().putBoolean("islogged", true).commit();
        return uid;
    }

    private static void signIn(SignInActivity a, String email, String password) {
        a.emailInput.setText(email);
        a.passwordInput.setText(password);
        a.findViewById(R.id.tv_login_btn).performClick();
    }

    @Test
    public void signInWithRememberMeStoresEncryptedLoginAndOpensMain() throws Exception {
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The checkbox is toggled by clicking its container row, not the box itself.
        a.findViewById(R.id.ll_checkbox).performClick();
        assertTrue(a.rememberMeCheckBox.isChecked());
        signIn(a, "demo@example.com", "demo1234");
        // Sign-in finishes the activity once the server accepts the credentials.
        until(a::isFinishing);

        SharedPreferences p = prefs(a);
        assertTrue(p.getBoolean("islogged", false));
        assertTrue(p.getBoolean("rem", false));
        assertFalse(p.getBoolean("firstopen", true));
        String storedPass = p.getString("pass", "");
        // The remembered password is stored encrypted, so the raw value must differ from what was
        // typed yet decrypt back to it.
        assertNotEquals("demo1234", storedPass);
        assertFalse(storedPass.isEmpty());
        AppStateHelper state = new AppStateHelper(a, 26);
        assertEquals("demo1234", ((e_2) state.primary).decrypt(storedPass));
        // The seeded demo account has user id 1 on the local backend.
        assertEquals("1", state.getUid());
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The next sign-in screen fills the remembered email and password back in.
        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertEquals("demo@example.com", again.emailInput.getText().toString());
        assertEquals("demo1234", again.passwordInput.getText().toString());
    }

    @Test
    public void inputChecksWrongPasswordAndDeadServerKeepUserLoggedOut() throws Exception {
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn(a, "", "");
        // Empty fields set errors on both inputs without any request being sent.
        assertEquals(a.getString(R.string.err_cannot_empty), a.emailInput.getError().toString());
        assertEquals(a.getString(R.string.err_cannot_empty), a.passwordInput.getError().toString());
        signIn(a, "demo example.com", "demo1234 ");
        assertEquals(a.getString(R.string.err_invalid_email), a.emailInput.getError().toString());
        // A password ending in a space is rejected locally with its own message.
        assertEquals(a.getString(R.string.err_pass_end_space), a.passwordInput.getError().toString());
        Host.idleFor(200);
        // No toast after idling shows that the invalid input never reached the server.
        assertNull(ShadowToast.getLatestToast());

        signIn(a, "demo@example.com", "wrong");
        // The server's refusal is shown as a toast, and the user stays on the screen, signed out.
        until(() -> ShadowToast.showedToast("Incorrect password"));
        assertFalse(prefs(a).getBoolean("islogged", false));
        assertFalse(a.isFinishing());

        String url = AppUtils.apiUrl;
        // The API address is pointed at a local port the test expects to be unreachable, so the
        // request fails to connect; the finally block restores the address for later tests.
        AppUtils.apiUrl = "http://127.0.0.1:9/api.php";
        try {
            signIn(a, "demo@example.com", "demo1234");
            until(() -> ShadowToast.showedToast(a.getString(R.string.err_server_not_connected)));
        } finally {
            AppUtils.apiUrl = url;
        }
        assertFalse(prefs(a).getBoolean("islogged", false));
    }

    @Test
    public void googleSignInRegistersTheAccountAndLogsIn() throws Exception {
        // The is_google flag is set through a throwaway activity before the sign-in screen is
        // built, so the Google button is shown when the screen is set up.
        prefs(Robolectric.setupActivity(Activity.class)).edit().putBoolean("is_google", true).commit();
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertTrue(a.findViewById(R.id.ll_login_google).isShown());
        GoogleSignIn.signInForTest("token-1", "gina@example.com", "Gina G", "http://img.example/g.png");
        a.findViewById(R.id.ll_login_google).performClick();
        Intent request = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        // The Google result arrives as an activity result, and the stub answers with the account
        // set above.
        Shadows.shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent());
        until(a::isFinishing);

        AppStateHelper state = new AppStateHelper(a, 26);
        e_2 codec = (e_2) state.primary;
        assertTrue(state.isLoggedIn());
        assertEquals("gina@example.com", state.getEmail());
        // Login type and name are stored encrypted, so they are decrypted before comparing.
        assertEquals("Google", codec.decrypt(prefs(a).getString("loginType", "")));
        assertEquals("Gina G", codec.decrypt(prefs(a).getString("name", "")));
        assertFalse(state.getUid().isEmpty());
        // A non-empty id other than 1 shows the Google account was registered rather than matched
        // to the demo user.
        assertNotEquals("1", state.getUid());
    }
}
