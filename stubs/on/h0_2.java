// Stand-in for Kotlin reflect's classic type system helpers (the same name also holds AdColony's context holder) (library internal); no behaviour beyond what its callers need.
package on;

/**
 * Every helper here ignores its arguments and returns null, false or 0, except j, which compares
 * by reference; the kotlin-reflect type system helpers it imitates compute their answers from the
 * types passed in.
 */
public final class h0_2 {
    public static android.content.Context a;
    public static void c(String name, Object handler) {}
    public static Object A0(rp.d_2 t) { return null; }
    public static Object B0(rp.d_2 t) { return null; }
    public static op.z_2 D0(op.q_2 t) { return null; }
    public static Object E0(rp.b_2 t) { return null; }
    public static Object F0(rp.c_2 t) { return null; }
    public static op.z_2 J0(op.m_2 t) { return null; }
    public static Object K(Object context, rp.d_2 a, rp.d_2 b) { return null; }
    public static Object K0(rp.f_2 t) { return null; }
    public static Object M0(Object context, rp.d_2 t) { return null; }
    public static Object N0(bp.b_2 t) { return null; }
    public static op.o0_2 W(rp.c_2 t, int index) { return null; }
    public static Object W0(Object context, rp.d_2 t) { return null; }
    public static Object Y0(rp.f_2 t) { return null; }
    public static op.k0_2 b1(rp.d_2 t) { return null; }
    public static Object c0(rp.f_2 t, int index) { return null; }
    public static Object c1(rp.b_2 t) { return null; }
    public static Object g0(op.o0_2 t) { return null; }
    public static op.z_2 g1(op.q_2 t) { return null; }
    public static Object h1(rp.d_2 t, boolean nullable) { return null; }
    public static Object i0(op.o0_2 t) { return null; }
    public static Object i1(Object context, rp.c_2 t) { return null; }
    public static boolean j(Object a, Object b) { return a == b; }
    public static int k(rp.c_2 t) { return 0; }
    public static boolean k0(xn.p0_2 p, rp.f_2 t) { return false; }
    public static Object l(rp.d_2 t) { return null; }
    public static Object l0(rp.d_2 a, rp.d_2 b) { return null; }
    public static Object m(Object context, rp.d_2 t) { return null; }
    public static Object m0(rp.f_2 t) { return null; }
    public static op.m_2 n(rp.d_2 t) { return null; }
    public static Object n0(rp.f_2 t) { return null; }
    public static op.q_2 o(rp.c_2 t) { return null; }
    public static Object o0(rp.f_2 t) { return null; }
    public static op.z_2 p(rp.c_2 t) { return null; }
    public static boolean p0(rp.f_2 t) { return false; }
    public static Object q(rp.c_2 t) { return null; }
    public static Object q0(rp.d_2 t) { return null; }
    public static boolean s0(rp.f_2 t) { return false; }
    public static Object t0(rp.f_2 t) { return null; }
    public static Object u(rp.d_2 t) { return null; }
    public static Object u0(rp.d_2 t) { return null; }
    public static Object v(rp.b_2 t) { return null; }
    public static boolean v0(rp.f_2 t) { return false; }
    public static boolean w0(rp.c_2 t) { return false; }
    public static Object y0(rp.b_2 t) { return null; }
    public static Object z0(op.o0_2 t) { return null; }
}
