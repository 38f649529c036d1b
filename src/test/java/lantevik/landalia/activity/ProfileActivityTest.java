/*
 * Checks ProfileActivity for a user logged in through SignInActivityTest.loginNewUser against the
 * local backend. The profile shows the server's name and email, and logout clears the session and
 * opens SignInActivity. Deleting the account after confirming removes it on the server. Opening
 * the screen while logged out, or with a uid the server has already deleted, sends the user to
 * sign-in.
 */
package lantevik.landalia.activity;

import static lantevik.landalia.activity.SignInActivityTest.ask;
import static lantevik.landalia.activity.SignInActivityTest.loginNewUser;
import static testsupport.Waits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.online.malawi.radio1.R;
import app.storage.AppStateHelper;
import dialog.DialogUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import testsupport.Host;

/** J35 profile view and logout, J37 account deletion, and the screen's login rules. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Plain Activity that serves as the Context for logging in and for direct server calls.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        Host.start();
        host = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Waits until the name is filled from the server or the activity finishes. The second case
     * covers an account the server no longer knows, so open returns either way.
     */
    private static ProfileActivity open() throws Exception {
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        until(() -> !a.nameText.getText().toString().isEmpty() || a.isFinishing());
        return a;
    }

    /**
     * Shared check: the next started activity is SignInActivity and the stored state no longer
     * counts as logged in.
     */
    private static void assertSignInOpened(Activity a) {
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(new AppStateHelper(a, 26).isLoggedIn());
    }

    @Test
    public void profileShowsServerAccountAndLogoutEndsSession() throws Exception {
        loginNewUser(host, "paul@example.com");
        ProfileActivity a = open();
        assertEquals("Test User", a.nameText.getText().toString());
        assertEquals("paul@example.com", a.emailText.getText().toString());
        // The stored name is encrypted, and decrypting it through appState.primary (cast to e_2)
        // must give the plain name.
        assertEquals("Test User", ((com.google.android.material.navigation.e_2) a.appState.primary)
                .decrypt(SignInActivityTest.prefs(a).getString("name", "")));

        a.findViewById(R.id.ll_logout).performClick();
        assertTrue(a.isFinishing());
        assertSignInOpened(a);
        assertEquals("", new AppStateHelper(a, 26).getUid());
    }

    @Test
    public void deleteAccountAfterConfirmRemovesItOnServerAndLogsOut() throws Exception {
        String uid = loginNewUser(host, "dora@example.com");
        ProfileActivity a = open();
        a.findViewById(R.id.ll_trash).performClick();
        // DialogUtils.dialog is the confirmation shown by the trash click; its yes button triggers
        // the deletion.
        DialogUtils.dialog.findViewById(R.id.tv_dialog_yes).performClick();
        until(a::isFinishing);
        assertSignInOpened(a);
        // A profile query afterwards answers "User not found", so the account is gone on the
        // server.
        assertEquals("User not found", ask(a, "user_profile", uid, "", "", "").getString("MSG"));
    }

    @Test
    public void loggedOutOrUnknownAccountGoesToSignIn() throws Exception {
        // With no login, the screen starts SignInActivity at once with the extra "from" set to
        // "app".
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Intent login = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("app", login.getStringExtra("from"));

        String uid = loginNewUser(host, "gone@example.com");
        // Deletes the account on the server only; the app's stored login remains, so the profile
        // request is what finds the account missing.
        ask(host, "account_delete", uid, "", "", "");
        ProfileActivity b = open();
        assertTrue(b.isFinishing());
        assertSignInOpened(b);
    }
}
