// Stand-in for Start.io's Ad base class.
package com.startapp.sdk.adsbase;

import android.content.Context;

public abstract class Ad {
    protected final Context context;

    protected Ad(Context context) { this.context = context; }

    protected void post(Runnable r) { new android.os.Handler(android.os.Looper.getMainLooper()).post(r); }
}
