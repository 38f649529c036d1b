// Stand-in for androidx.core's bundleOf (library internal); no behaviour beyond what its callers need.
package adutil;

import android.os.Bundle;

public final class AdBundles {
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
