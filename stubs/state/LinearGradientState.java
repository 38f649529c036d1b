// Stand-in for DivKit's internal resolved linear gradient (library internal); no behaviour beyond what its callers need.
package state;

public class LinearGradientState extends BackgroundState {
    public int angle; public java.util.List<Integer> colors;
    public LinearGradientState(int angle, java.util.List<Integer> colors) { this.angle = angle; this.colors = colors; }
}
