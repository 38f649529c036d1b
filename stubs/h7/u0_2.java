// Stand-in for AndroidSVG's internal SVG root element (library internal); no behaviour beyond what its callers need.
package h7;

public class u0_2 extends z0_2 implements x0_2 {
    public Boolean d;
    public Object n;
    public t_2 o;
    public Length r, s;
    public java.util.List<Object> getChildren() { return new java.util.ArrayList<>(); }
    public static class Length {
        public int c;
        public boolean g() { return false; }
        public float a(float dpi) { return 0f; }
        public float c(a2_2 renderer, float size) { return size; }
    }
}
