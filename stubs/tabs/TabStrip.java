// Stand-in for DivKit's internal tab strip (library internal); no behaviour beyond what its callers need.
package tabs;

public class TabStrip { public Object actionListener; public java.util.List<Object> items; }
