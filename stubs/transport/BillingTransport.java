// Stand-in for Play Billing's transport logger (library internal); no behaviour beyond what its callers need.
package transport;

public class BillingTransport {
    public Object transport;
    public boolean disabled;
    public BillingTransport(int kind) {}
    public void log(Object event) {}
}
