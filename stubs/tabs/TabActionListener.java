// Stand-in for DivKit's internal tab action listener (library internal); no behaviour beyond what its callers need.
package tabs;

public interface TabActionListener { void onItemClick(Tab tab); }
