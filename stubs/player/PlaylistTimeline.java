// Stand-in for media3's PlaylistTimeline (library internal); no behaviour beyond what its callers need.
package player;

public class PlaylistTimeline {
    public Object[] timelines = new Object[0];

    /**
     * Always true here, unlike media3, where a playlist timeline is empty only when it has no
     * windows.
     */
    public boolean isEmpty() { return true; }

    public Object fillPeriod(Object periodUid, Object period) { return period; }
}
