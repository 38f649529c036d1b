/*
 * Picasso target for the player's artwork. Once the bitmap arrives, a Palette is generated off the
 * UI thread and the result goes to CallbackDispatcher with code 18.
 */
package handler;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import lantevik.landalia.activity.NSoftsPlayerActivity;
import lantevik.landalia.dispatch.CallbackDispatcher;

/** Flat player screen: the artwork's palette tints the title and artist (CallbackDispatcher 18). */
public final class ColorTitleTarget implements Target {
    public final NSoftsPlayerActivity activity;

    public ColorTitleTarget(NSoftsPlayerActivity activity) {
        this.activity = activity;
        // Picasso holds a target only weakly: the title view keeps this one until it loads.
        activity.musicTitleText.setTag(this);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        new Palette.Builder(bitmap).generate(new CallbackDispatcher(this, 18));
    }

    /**
     * A failed load leaves the title and artist colours as they were.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {}

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {}
}
