// Stand-in for kotlinx.serialization's serializer lookup (library internal); no behaviour beyond what its callers need.
package resolution;

import java.util.ArrayList;
import java.util.List;

public final class TypeHandlerResolver {
    /**
     * Always empty here, ignoring the types and failOnMissing.
     */
    public static List<Object> resolveAll(registry.DefaultRegistry registry, List<?> types, boolean failOnMissing) {
        return new ArrayList<>();
    }

    public static types.TypeHandler findForClass(Object type, List<?> handlers, Object elementType) { return null; }
}
