// Stand-in for DivKit's internal divider view (library internal); no behaviour beyond what its callers need.
package widgets;

public class DividerView { public void setDividerColor(int color) {} public void setHorizontal(boolean horizontal) {} }
