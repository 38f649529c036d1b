// Stand-in for Gson's reflection helper (library internal); no behaviour beyond what its callers need.
package reflection;

import java.lang.reflect.Constructor;

public final class ReflectionSupport {
    public static com.android.billingclient.api.s_2 accessHelper;

    /**
     * Uses Constructor.toString, so the text differs from Gson's own constructor description.
     */
    public static String describeConstructor(Constructor<?> constructor) { return String.valueOf(constructor); }
}
