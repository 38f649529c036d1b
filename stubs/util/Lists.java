// Stand-in for kotlin.collections' listOf(element) (library internal); no behaviour beyond what its callers need.
package util;

import java.util.Collections;
import java.util.List;

public final class Lists {
    public static List<Object> singleton(Object element) { return Collections.singletonList(element); }
}
