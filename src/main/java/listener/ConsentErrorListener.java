/*
 * Serves as both the success and failure callback of a UMP consent-info update, so one object can
 * be passed for both. Success needs no action, and failure writes a warning under the "GDPR" tag.
 */
package listener;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** UMP consent-info update outcome for the main screen (kind 20): a failure is only logged. */
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * Stored from the constructor; neither callback reads it.
     */
    public final int kind;

    public ConsentErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // A null error still logs, with an empty message.
        Log.w("GDPR", "Consent info update failed: " + (error == null ? "" : error.getMessage()));
    }
}
