// Stand-in for OneSignal's lazily created SDK singleton (the OneSignal object's instance delegate, seen as a kotlin.Lazy).
package push;

import com.onesignal.internal.c_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OneSignalHolder {
    public static final Lazy<c_2> lazyInstance = LazyKt.lazy(c_2::new);
}
