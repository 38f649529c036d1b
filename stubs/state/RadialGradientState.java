// Stand-in for DivKit's internal resolved radial gradient (library internal); no behaviour beyond what its callers need.
package state;

public class RadialGradientState extends BackgroundState {
    public geometry.GradientCenter centerX, centerY; public java.util.List<Integer> colors; public Object radius;
    public RadialGradientState(geometry.GradientCenter centerX, geometry.GradientCenter centerY, java.util.List<Integer> colors, Object radius) { this.centerX = centerX; this.centerY = centerY; this.colors = colors; this.radius = radius; }
}
