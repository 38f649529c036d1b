// Stand-in for an R8-merged class of SDK internals (kotlinx.serialization descriptor factory, Firebase
// in-app-messaging logging, reCAPTCHA call wrapper) placed in media3's session.legacy package.
package androidx.media3.session.legacy;

import android.util.Log;

public class b_2 {
    /**
     * Returns null here; kotlinx.serialization's buildSerialDescriptor always builds a descriptor.
     */
    public static Object c(String serialName, Object kind, Object[] typeParameters, Object builderAction) { return null; }

    public static void u(String message) { Log.d("FIAM.Headless", message); }

    public static void v(String message) { Log.i("FIAM.Headless", message); }

    public Object H(String token) { return null; }
}
