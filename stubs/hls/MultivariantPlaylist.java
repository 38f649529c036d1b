// Stand-in for media3's HlsMultivariantPlaylist (used only as a type by the merged dispatcher).
package hls;

public class MultivariantPlaylist extends Playlist {}
