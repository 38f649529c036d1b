// Stand-in for DivKit's internal tab (library internal); no behaviour beyond what its callers need.
package tabs;

public class Tab { public int position; }
