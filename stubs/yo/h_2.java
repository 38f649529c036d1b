// Stand-in for protobuf-lite's internal field set (library internal); no behaviour beyond what its callers need.
package yo;

public class h_2 {
    public static h_2 d = new h_2();
    public java.util.Map<Object, Object> a = new java.util.HashMap<>();
    public boolean c;
    /**
     * Always 0, unlike protobuf, which computes the encoded size.
     */
    public static int c(o0_2 type, Object value) { return 0; }
    public static void k(a3.f_2 output, o0_2 type, Object value) {}
}
