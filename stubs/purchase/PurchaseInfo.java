// Stand-in for a purchase record (library internal); no behaviour beyond what its callers need.
package purchase;

public class PurchaseInfo {
    public String productId;
}
