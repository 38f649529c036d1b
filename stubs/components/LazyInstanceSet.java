// Stand-in for Firebase components' LazySet (library internal); no behaviour beyond what its callers need.
package components;

import java.util.HashSet;
import java.util.Set;

public class LazyInstanceSet {
    public Set<Object> providers = new HashSet<>();
    public Set<Object> instances;
}
