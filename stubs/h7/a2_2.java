// Stand-in for AndroidSVG's internal renderer (library internal); no behaviour beyond what its callers need.
package h7;
import java.util.Stack;
public class a2_2 {
    public android.graphics.Canvas a;
    public float b;
    public Object c;
    public y1_2 d;
    public Stack<Object> e, f, g;
    public void G(u0_2 svg, t_2 viewPort, t_2 viewBox, Object aspectRatio) {}
    public void O() {}
    public void P() {}
    public void S(y1_2 state, Object style) {}
}
