// Stand-in for Kotlin reflect's type attributes (library internal); no behaviour beyond what its callers need.
package op;

public class g0_2 {
    public static final g0_2 d = new g0_2(java.util.Collections.emptyList());
    public g0_2(java.util.List<?> attributes) {}
}
