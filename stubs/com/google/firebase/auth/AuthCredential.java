// Stand-in for Firebase Auth's AuthCredential (a Google id token here).
package com.google.firebase.auth;

public class AuthCredential {
    public final String idToken;

    AuthCredential(String idToken) { this.idToken = idToken; }
}
