/*
 * Picasso target that builds an androidx Palette from each loaded bitmap asynchronously. The
 * result goes to a CallbackDispatcher created with this target and code 16. Failed loads and the
 * placeholder phase are ignored.
 */
package app.landalia.handler;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import lantevik.landalia.dispatch.CallbackDispatcher;
import lantevik.landalia.activity.DriveModeActivity;
import androidx.palette.graphics.Palette;

public final class DrivePaletteTarget implements Target {

    public final DriveModeActivity activity;

    public DrivePaletteTarget(DriveModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {}

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {}

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        new Palette.Builder(bitmap).generate(new CallbackDispatcher(this, 16));
    }
}
