/*
 * Applies a blurred copy of a bitmap loaded by Picasso to the player's background ImageView. It
 * also shows or hides the activity's blur layer, depending on whether the load succeeded. The blur
 * strength comes from the "blur_amount" value in the activity's preferences, and any exception
 * while blurring is logged, not thrown.
 */
package app.landalia.handler;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.nemosofts.view.BlurImage;

import app.online.malawi.radio1.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import lantevik.landalia.activity.NSoftsPlayerActivity;

public final class BlurBackgroundTarget implements Target {
    public final NSoftsPlayerActivity activity;
    public final ImageView imageView;

    public BlurBackgroundTarget(NSoftsPlayerActivity activity,
                                ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            // The value defaults to 50 when it was never set. Values 0 to 5 are raised to a radius
            // of 5, so a stored 3 blurs with 5, while 50 is used as is.
            int blur = ((SharedPreferences) activity.appPrefs.secondary).getInt("blur_amount", 50);
            if (blur >= 0 && blur < 6) {
                imageView.setImageBitmap(BlurImage.fastBlur(bitmap, 1f, 5));
            } else {
                imageView.setImageBitmap(BlurImage.fastBlur(bitmap, 1f, blur));
            }
            activity.findViewById(R.id.iv_bg_blur).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("NSoftsPlayerActivity", "Error loadBgBlur", e);
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // On failure the fixed shadow drawable is shown and the blur layer is hidden, so no
        // earlier blurred image stays visible.
        imageView.setImageResource(R.drawable.shadow_up_now_play);
        activity.findViewById(R.id.iv_bg_blur).setVisibility(View.INVISIBLE);
    }
}
