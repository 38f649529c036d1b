// Stand-in for InMobi's web chrome client dialog helpers (obfuscated): they answer the JS or geolocation prompt.
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;

public class cb_2$h {
    public static void a(JsResult r, DialogInterface d, int which) { r.cancel(); }
    public static void b(JsResult r, DialogInterface d, int which) { r.confirm(); }
    public static void c(JsResult r, DialogInterface d, int which) { r.cancel(); }
    public static void a(GeolocationPermissions.Callback cb, String origin, DialogInterface d, int which) { cb.invoke(origin, true, false); }
    public static void b(GeolocationPermissions.Callback cb, String origin, DialogInterface d, int which) { cb.invoke(origin, false, false); }
}
