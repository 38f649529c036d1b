// Stand-in for a media session library's player implementation (library internal); no behaviour beyond what its callers need.
package engine;

public class MediaPlaybackImpl implements playback.MediaPlayback { public int currentItemIndex() { return 0; } }
