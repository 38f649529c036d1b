/*
 * Hides the profile photo's loading spinner once Picasso finishes, on success and failure alike,
 * by finding it in the given activity.
 */
package app.landalia.handler;

import android.app.Activity;
import android.view.View;

import com.squareup.picasso.Callback;

import app.online.malawi.radio1.R;

/**
 * Picasso callback of the profile photo: the spinner over the photo (pb_iv_profile) goes away
 * whether the image loaded or the placeholder stays.
 */
public final class ImageLoadCallback implements Callback {
    public final Activity activity;

    /** mode 1 (the only one) is the profile screen's photo. */
    public ImageLoadCallback(Activity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        hide();
    }

    @Override
    public void onError(Exception e) {
        hide();
    }

    private void hide() {
        View spinner = activity.findViewById(R.id.pb_iv_profile);
        // If the current layout has no such view, the callback does nothing.
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }
}
