// Stand-in for media3's Format as the inlined extractor code uses it (R8 field names: a id, d/e labels, o sample MIME type,
// I/r extra values, t subsample offset); built from the stand-in Format builder app.bridge.r_2.
package androidx.media3.common;

import app.bridge.r_2;

public class b_2 {
    @androidx.annotation.Nullable public Object a;
    public Object d, e, I, r;
    public String o;
    public long t;

    public b_2(r_2 b) {
        a = b.a; d = b.d; e = b.e; I = b.H; r = b.q;
        o = b.n == null ? null : b.n.toString();
        t = b.s instanceof Long ? (Long) b.s : Long.MAX_VALUE;
    }

    public r_2 a() {
        r_2 b = new r_2();
        b.a = a; b.d = d; b.e = e; b.H = I; b.q = r; b.n = o; b.s = t;
        return b;
    }
}
