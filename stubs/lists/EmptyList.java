// Stand-in for kotlin.collections' EmptyList (library internal); no behaviour beyond what its callers need.
package lists;

import java.util.AbstractList;

public final class EmptyList extends AbstractList<Object> {
    public static final EmptyList INSTANCE = new EmptyList();

    /**
     * Throws with no message, unlike Kotlin's.
     */
    public Object get(int index) { throw new IndexOutOfBoundsException(); }

    public int size() { return 0; }
}
