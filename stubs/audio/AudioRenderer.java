// Stand-in for media3's internal audio renderer (library internal); no behaviour beyond what its callers need.
package audio;

public class AudioRenderer {
    public EventDispatcher eventDispatcher = new EventDispatcher();
    public static class EventDispatcher { public android.os.Handler handler; }
}
