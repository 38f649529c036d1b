// Stand-in for Firebase Analytics: accepts its calls and records nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) { return instance; }

    public void logEvent(String name, Bundle params) {}
}
