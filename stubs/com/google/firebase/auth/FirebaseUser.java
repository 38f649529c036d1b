// Stand-in for Firebase Auth's FirebaseUser (z0 = the photo URL string, as in the obfuscated library).
package com.google.firebase.auth;

public class FirebaseUser {
    private final String displayName, email, photoUrl;

    FirebaseUser(String displayName, String email, String photoUrl) {
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getDisplayName() { return displayName; }
    public String getEmail() { return email; }
    public String z0() { return photoUrl; }
}
