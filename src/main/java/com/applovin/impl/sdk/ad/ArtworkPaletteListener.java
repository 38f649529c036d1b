/*
 * Turns a generated Palette into a top-to-bottom GradientDrawable on the view of the
 * BitmapLoadTask passed as target.
 */
package com.applovin.impl.sdk.ad;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import app.radio.BitmapLoadTask;

/**
 * Palette callback of BitmapLoadTask (kind 10): the
 * player background behind the artwork becomes a gradient of the artwork's colours. Kinds 15 and
 * 21 are listeners handed to library code and do nothing.
 */
public final class ArtworkPaletteListener implements Palette.PaletteAsyncListener {
    public final Object target;
    public final int kind;

    public ArtworkPaletteListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGenerated(Palette palette) {
        // Any kind other than 10, or a null palette, returns without changes, so target is only
        // cast when kind is 10.
        if (kind != 10 || palette == null) return;
        View view = ((BitmapLoadTask) target).view;
        // The top colour prefers the vibrant swatch, then the dominant one, then dark grey. The
        // bottom colour is the dark muted swatch, or black.
        int top = palette.getVibrantColor(palette.getDominantColor(0xFF222222));
        int bottom = palette.getDarkMutedColor(0xFF000000);
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{top, bottom});
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(gradient);
        } else {
            view.setBackground(gradient);
        }
    }
}
