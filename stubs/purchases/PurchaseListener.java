// Stand-in for a billing connector library's purchase listener (library internal); no behaviour beyond what its callers need.
package purchases;

public interface PurchaseListener { void onResult(billing.PurchaseResult result); }
