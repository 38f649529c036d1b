// Stand-in for a library's static helpers (library internal); no behaviour beyond what its callers need.
package q6;

public final class a_2 {
    public static java.util.List<Object> B(Object processor) { return new java.util.ArrayList<>(java.util.Collections.singletonList(processor)); }
    public static int k(Object variance) { return 0; }
}
