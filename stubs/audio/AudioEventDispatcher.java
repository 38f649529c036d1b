// Stand-in for media3's AudioRendererEventListener.EventDispatcher (library internal); no behaviour beyond what its callers need.
package audio;

import android.os.Handler;

public class AudioEventDispatcher {
    public Handler handler;
    public Listener listener;

    public static class Listener {
        public Player player;
    }

    public static class Player {
        public Analytics analytics;
    }

    public static class Analytics {
        public Object createEventTime() { return null; }

        public void sendEvent(Object eventTime, int eventFlag, Object event) {}
    }
}
