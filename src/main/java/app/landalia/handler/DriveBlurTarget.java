/*
 * Picasso target for the drive mode screen. A loaded bitmap is blurred with BlurImage.fastBlur,
 * using 1f and the amount stored under "blur_amount_drive" in the session's secondary
 * SharedPreferences (default 5), and shown in driveModeImage. A failed load shows the default
 * material drawable instead.
 */
package app.landalia.handler;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.nemosofts.view.BlurImage;

import app.online.malawi.radio1.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import lantevik.landalia.activity.DriveModeActivity;

public final class DriveBlurTarget implements Target {

    public final DriveModeActivity activity;

    public DriveBlurTarget(DriveModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        activity.driveModeImage.setImageResource(R.drawable.material_design_default);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {}

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Any exception from the preference read or the blur is logged, and driveModeImage keeps
        // whatever it showed before.
        try {
            int blurAmount = ((SharedPreferences) activity.session.secondary).getInt("blur_amount_drive", 5);
            activity.driveModeImage.setImageBitmap(BlurImage.fastBlur(bitmap, 1f, blurAmount));
        } catch (Exception e) {
            Log.e("DriveModeActivity", "Error in onBitmapLoaded: ", e);
        }
    }
}
