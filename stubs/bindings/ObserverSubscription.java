// Stand-in for DivKit's observer subscription (library internal); no behaviour beyond what its callers need.
package bindings;

public class ObserverSubscription {
    public ObserverSubscription(int kind, Object owner, Object observer) {}
    public void close() {}
}
