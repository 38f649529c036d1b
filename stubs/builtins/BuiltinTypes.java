// Stand-in for kotlinx.serialization's built-in serializer map (library internal); no behaviour beyond what its callers need.
package builtins;

import java.util.HashMap;
import java.util.Map;

public final class BuiltinTypes {
    /**
     * This map is always empty, whereas kotlinx.serialization's map holds the built-in
     * serializers.
     */
    public static final Map<Object, Object> byClass = new HashMap<>();
}
