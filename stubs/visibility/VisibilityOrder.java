// Stand-in for kotlin-reflect's visibility ranking (library internal); no behaviour beyond what its callers need.
package visibility;

import java.util.HashMap;
import java.util.Map;

public final class VisibilityOrder {
    /**
     * Empty here; kotlin-reflect fills it with a rank for each visibility.
     */
    public static final Map<Object, Integer> ranks = new HashMap<>();
}
