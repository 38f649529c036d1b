// Stand-in for DivKit's internal tab selection listener (library internal); no behaviour beyond what its callers need.
package tabs;

public interface TabSelectionListener { void onTabSelected(Tab tab); }
