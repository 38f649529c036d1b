// Stand-in for a billing connector library's purchase tracker (library internal); no behaviour beyond what its callers need.
package tracking;

public class PurchaseTracker {}
