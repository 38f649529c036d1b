// Stand-in for media3's HlsMediaPlaylist as the merged dispatcher (k0_2) reads it: its playlist uri.
package playlist;

import android.net.Uri;

public class MediaPlaylist {
    public Uri uri;
}
