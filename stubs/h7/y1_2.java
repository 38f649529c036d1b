// Stand-in for AndroidSVG's internal renderer state (library internal); no behaviour beyond what its callers need.
package h7;

public class y1_2 {
    public Object f;
    public boolean h;
    public y1_2() {}
    public y1_2(y1_2 other) { f = other.f; h = other.h; }
}
