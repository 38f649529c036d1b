// Stand-in for media3's HlsMediaPlaylist (used only as a type by the merged dispatcher).
package hls;

public class MediaPlaylist extends Playlist {}
