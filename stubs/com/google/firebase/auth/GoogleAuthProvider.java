// Stand-in for Firebase Auth's GoogleAuthProvider.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    /**
     * accessToken is ignored.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) { return new AuthCredential(idToken); }
}
