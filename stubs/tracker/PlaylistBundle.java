// Stand-in for media3's HLS MediaPlaylistBundle (library internal); no behaviour beyond what its callers need.
package tracker;

public class PlaylistBundle {
    public void refresh(boolean allowDeltaUpdates) {}
}
