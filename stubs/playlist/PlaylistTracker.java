// Stand-in for media3's DefaultHlsPlaylistTracker internals: the playlist bundles keyed by uri.
package playlist;

import java.util.HashMap;

public class PlaylistTracker {
    public State state = new State();

    public static class State {
        public HashMap<Object, Object> bundles = new HashMap<>();
    }
}
