// Stand-in for Guava's ImmutableList.Builder (library internal); no behaviour beyond what its callers need.
package collect;

import java.util.ArrayList;
import java.util.List;

public final class SequenceList {
    private final List<Object> items = new ArrayList<>();

    public static SequenceList builder() { return new SequenceList(); }

    public SequenceList add(Object item) {
        items.add(item);
        return this;
    }

    /**
     * This is always null, whereas Guava's builder returns the added items.
     */
    public <T> T build() { return null; }
}
