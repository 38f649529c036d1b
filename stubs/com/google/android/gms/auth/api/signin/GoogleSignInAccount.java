// Stand-in for Google Sign-In's GoogleSignInAccount (only tests create accounts, through GoogleSignIn.signInForTest).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken, email, displayName, photoUrl;

    GoogleSignInAccount(String idToken, String email, String displayName, String photoUrl) {
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getIdToken() { return idToken; }
    public String getEmail() { return email; }
    public String getDisplayName() { return displayName; }
    public String getPhotoUrlString() { return photoUrl; }
}
