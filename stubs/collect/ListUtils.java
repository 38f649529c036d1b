// Stand-in for kotlin.collections' listOf(element) (library internal); no behaviour beyond what its callers need.
package collect;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static List<Object> listOf(Object element) { return Collections.singletonList(element); }
}
