// Stand-in for DivKit's internal resolved solid background (library internal); no behaviour beyond what its callers need.
package state;

public class SolidState extends BackgroundState { public int color; public SolidState(int color) { this.color = color; } }
