// Stand-in for media3's PlayerMessage (library internal); no behaviour beyond what its callers need.
package player;

public class PendingMessage {
    public Target target;
    public int type;
    public Object payload;
    public boolean isCanceled;

    public void markProcessed(boolean isDelivered) {}

    public interface Target {
        void handleMessage(int messageType, Object message) throws PlayerException;
    }
}
