// Stand-in for media3's ExoPlaybackException (library internal); no behaviour beyond what its callers need.
package player;

public class PlayerException extends Exception {
}
