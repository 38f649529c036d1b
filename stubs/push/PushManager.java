// Stand-in for OneSignal's SDK singleton under the name MainActivity reaches it by; the same lazy instance as OneSignalHolder.
package push;

import com.onesignal.internal.c_2;

import kotlin.Lazy;

public final class PushManager {
    public static final Lazy<c_2> instance = OneSignalHolder.lazyInstance;
}
