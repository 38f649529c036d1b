// Stand-in for media3's player session bridge (library internal); no behaviour beyond what its callers need.
package bridge;

public class BridgeSession {
    public BridgeSession(int kind) {}
}
