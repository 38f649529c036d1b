/*
 * Tests the password-reset screen against the local server. send() fills in the address, presses
 * send and waits for a new info dialog, then returns that dialog's message. The tests cover a
 * known address, an unknown address, a blank field that is rejected before any request is made,
 * and an unreachable server. The unreachable case swaps the static API address and restores it in
 * a finally block.
 */
package lantevik.landalia.activity;

import static testsupport.Waits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import dialog.DialogUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;

/** J34: the reset request's reply is shown in the info dialog; an empty field sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private static String send(ForgotPasswordActivity a, String email) throws Exception {
        // The dialog showing before the click is remembered so that the wait below only succeeds
        // once a different, newly shown dialog has replaced it.
        Dialog before = DialogUtils.dialog;
        a.emailField.setText(email);
        a.findViewById(R.id.ll_btn_forgot_send).performClick();
        until(() -> DialogUtils.dialog != before && DialogUtils.dialog.isShowing());
        return ((TextView) DialogUtils.dialog.findViewById(R.id.tv_dialog_msg)).getText().toString();
    }

    @Test
    public void resetRequestShowsServerMessageAndClosingClearsTheField() throws Exception {
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        assertEquals("Password reset instructions have been sent to demo@example.com", send(a, "demo@example.com"));
        // Closing the info dialog clears the email field, and the clearing happens asynchronously,
        // hence the wait.
        DialogUtils.dialog.findViewById(R.id.iv_dialog_close).performClick();
        until(() -> a.emailField.getText().length() == 0);
        // By this point the progress dialog must also have been dismissed.
        assertFalse(a.progressDialog.dialog.isShowing());
    }

    @Test
    public void emptyUnknownAndUnreachableAreAnswered() throws Exception {
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // A field holding only spaces counts as empty and is rejected by a toast without any
        // request being sent.
        a.emailField.setText("  ");
        a.findViewById(R.id.ll_btn_forgot_send).performClick();
        assertEquals(a.getString(R.string.err_email), ShadowToast.getTextOfLatestToast());

        assertEquals("Email address not found", send(a, "nobody@example.com"));

        // AppUtils.apiUrl is static and outlives this test, so it is saved here and restored in
        // the finally block.
        String url = AppUtils.apiUrl;
        AppUtils.apiUrl = "http://127.0.0.1:9/api.php";
        try {
            a.emailField.setText("demo@example.com");
            a.findViewById(R.id.ll_btn_forgot_send).performClick();
            // The unreachable server is reported by a toast, not by the info dialog.
            until(() -> a.getString(R.string.err_server_not_connected).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppUtils.apiUrl = url;
        }
    }
}
