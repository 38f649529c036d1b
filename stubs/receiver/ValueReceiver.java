// Stand-in for a consumer (library internal); no behaviour beyond what its callers need.
package receiver;

public interface ValueReceiver {
    void receive(Object value);
}
