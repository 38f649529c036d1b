// Stand-in for Firebase Auth's FirebaseAuth: no user; signInWithCredential succeeds only for the id token of an account a test handed to GoogleSignIn.signInForTest (d = signOut).
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser user;

    public static FirebaseAuth getInstance() { return instance; }

    public FirebaseUser getCurrentUser() { return user; }

    /**
     * The task's result is the FirebaseUser itself, where the library yields an AuthResult that
     * holds the user.
     */
    public Task<Object> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount a = GoogleSignIn.getTestAccount();
        if (a == null || credential == null || a.getIdToken() == null || !a.getIdToken().equals(credential.idToken))
            return Tasks.forException(new Exception("The supplied auth credential is malformed or has expired."));
        user = new FirebaseUser(a.getDisplayName(), a.getEmail(), a.getPhotoUrlString());
        return Tasks.forResult(user);
    }

    public void signOut() { user = null; }

    public void d() { signOut(); }
}
