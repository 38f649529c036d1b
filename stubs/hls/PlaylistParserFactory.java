// Stand-in for media3's HlsPlaylistParserFactory as the merged playlist-filtering dispatcher implements it.
package hls;

import upstream.ManifestParser;

public interface PlaylistParserFactory {
    ManifestParser createPlaylistParser();

    ManifestParser createMediaPlaylistParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousPlaylist);
}
