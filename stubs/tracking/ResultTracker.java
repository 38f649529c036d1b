// Stand-in for a billing connector library's result tracker (library internal); no behaviour beyond what its callers need.
package tracking;

public class ResultTracker {}
