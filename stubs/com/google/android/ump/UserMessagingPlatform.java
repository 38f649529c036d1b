// Stand-in for Google UMP's UserMessagingPlatform: one ConsentInformation; a form load succeeds with a form that has no UI.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation info = new ConsentInformation();

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) { return info; }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) {
        // The failure listener is never called, and every call hands over a new form.
        new Handler(Looper.getMainLooper()).post(() -> success.onConsentFormLoadSuccess(new ConsentForm()));
    }
}
