// Stand-in for Kotlin reflect's class finder helper (library internal); no behaviour beyond what its callers need.
package pq;

public class b_2 {
    public Object a;
    public static b_2 T(app.multiplex.c_2 finder, xo.b_2 classId, Object version) { return null; }
}
