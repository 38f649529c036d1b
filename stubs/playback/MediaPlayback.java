// Stand-in for a media session library's player (library internal); no behaviour beyond what its callers need.
package playback;

public interface MediaPlayback {}
