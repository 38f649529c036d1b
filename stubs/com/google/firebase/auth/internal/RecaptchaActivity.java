// Stand-in for Firebase Auth's RecaptchaActivity (its logic lives in the merged dispatcher).
package com.google.firebase.auth.internal;

public class RecaptchaActivity extends android.app.Activity {
}
