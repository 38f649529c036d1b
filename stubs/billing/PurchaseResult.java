// Stand-in for a billing connector library's purchase result (library internal); no behaviour beyond what its callers need.
package billing;

public class PurchaseResult {}
