// Stand-in for AndroidSVG's internal box (library internal); no behaviour beyond what its callers need.
package h7;

public class t_2 {
    public float a, b, c, d;
    public t_2(float a, float b, float c, float d) { this.a = a; this.b = b; this.c = c; this.d = d; }
    public t_2(t_2 o) { this(o.a, o.b, o.c, o.d); }
}
