// Stand-in for media3's audio event payload (library internal); no behaviour beyond what its callers need.
package core;

public class AudioEvent {
}
