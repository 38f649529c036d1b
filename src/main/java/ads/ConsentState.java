package ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

/**
 * Shared by the consent listeners; both fields must be set before the first callback.
 */
public final class ConsentState {
    public ConsentInformation consentInformation;
    public Activity activity;
    /** Form loads that failed; ConsentLoadListener retries only after the first. */
    public int loadFailures;
}
