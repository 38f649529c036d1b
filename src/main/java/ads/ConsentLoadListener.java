/*
 * Drives the consent form chain. After a consent info update it loads the form if one is
 * available, shows a loaded form only while the status is REQUIRED or UNKNOWN, and retries one
 * failed form load. Every new listener gets the same ConsentState, so the activity, the consent
 * information and loadFailures are shared across the whole chain, including reloads started by
 * ConsentDismissListener.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentLoadListener
        implements
        com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public final ConsentState state;

    public ConsentLoadListener(ConsentState state) {
        this.state = state;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (state.consentInformation.isConsentFormAvailable()) {
            // Two instances over the one state serve as the success listener and the failure
            // listener.
            UserMessagingPlatform.loadConsentForm(
                    state.activity,
                    new ConsentLoadListener(state),
                    new ConsentLoadListener(state)
            );
        }
    }

    @Override
    public void onConsentFormLoadSuccess(@NonNull com.google.android.ump.ConsentForm consentForm) {
        ConsentInformation consentInformation = state.consentInformation;
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED ||
                consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN) {
            consentForm.show(state.activity, new ConsentDismissListener(state));
        }
    }

    @Override
    public void onConsentFormLoadFailure(@NonNull com.google.android.ump.FormError formError) {
        // The first failure starts one more form load; a second failure ends the attempts.
        if (state.loadFailures++ > 0) {
            return;
        }
        UserMessagingPlatform.loadConsentForm(
                state.activity,
                new ConsentLoadListener(state),
                new ConsentLoadListener(state)
        );
    }
}
