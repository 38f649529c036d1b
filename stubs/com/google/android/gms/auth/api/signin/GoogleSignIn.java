// Stand-in for Google Sign-In's GoogleSignIn: not signed in (the result task fails with SIGN_IN_CANCELLED) unless a test's own call hands it an account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static GoogleSignInAccount testAccount;

    // Test hook: later sign-in results return this account and Firebase accepts its id token; a null idToken clears it.
    public static GoogleSignInAccount signInForTest(String idToken, String email, String displayName, String photoUrl) {
        testAccount = idToken == null ? null : new GoogleSignInAccount(idToken, email, displayName, photoUrl);
        return testAccount;
    }

    public static GoogleSignInAccount getTestAccount() { return testAccount; }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // The options argument is ignored.
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // Ignores data, which the library reads the account from; only the test account decides
        // the result.
        if (testAccount == null) return Tasks.forException(new ApiException(new Status(12501, "Sign in cancelled")));
        return Tasks.forResult(testAccount);
    }
}
