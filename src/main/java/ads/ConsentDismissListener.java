/*
 * Reacts to the consent form closing. While the status is anything but OBTAINED, it loads the form
 * again through ConsentLoadListener, which shows it only for a REQUIRED or UNKNOWN status, so the
 * form keeps coming back while the status stays at one of those two.
 */
package ads;

import androidx.annotation.Nullable;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentDismissListener implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {

    public final ConsentState state;

    public ConsentDismissListener(ConsentState state) {
        this.state = state;
    }

    @Override
    public void onConsentFormDismissed(@Nullable com.google.android.ump.FormError formError) {
        if (state.consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.OBTAINED) {
            UserMessagingPlatform.loadConsentForm(
                    state.activity,
                    new ConsentLoadListener(state),
                    new ConsentLoadListener(state)
            );
        }
    }
}
