// Stand-in for Play services' reader helper (library internal); no behaviour beyond what its callers need.
package ba;

public final class b_2 {
    public static int a(ei.a_2 source, int index) { return 0; }
}
