// Stand-in for Play In-App Review's review service (obfuscated): a = its Play Store connection, null here, so every review request fails; b = package name; c = logger.
package com.google.android.play.core.review;

import android.content.Context;
import logging.PlayCoreLogger;
import playcore.ReviewConnection;

public class f_2 {
    public static final PlayCoreLogger c = new PlayCoreLogger("ReviewService");
    public final ReviewConnection a = null;
    public final String b;

    public f_2(Context context) { b = context.getPackageName(); }
}
