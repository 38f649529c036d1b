// Stand-in for media3's ExoPlayerImplInternal (library internal); no behaviour beyond what its callers need.
package player;

public class PlayerInternal {
}
