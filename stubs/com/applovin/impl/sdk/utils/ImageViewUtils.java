// Stand-in for AppLovin's ImageViewUtils: b sets a bitmap on an image view.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void b(ImageView view, Bitmap bitmap) {
        if (view != null) view.setImageBitmap(bitmap);
    }
}
