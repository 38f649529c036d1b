// Stand-in for protobuf-lite's internal wire field type (library internal); no behaviour beyond what its callers need.
package yo;

public enum o0_2 {
    GROUP(3, p0_2.MESSAGE);
    public final int c; public final p0_2 b;
    o0_2(int c, p0_2 b) { this.c = c; this.b = b; }
}
