// Stand-in for media3's HlsPlaylist: copy(streamKeys) gives the filtered playlist.
package hls;

import java.util.List;

public class Playlist {
    public Object copy(List<?> streamKeys) { return this; }
}
