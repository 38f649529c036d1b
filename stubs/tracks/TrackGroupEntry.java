// Stand-in for media3's internal track group (library internal); no behaviour beyond what its callers need.
package tracks;

public class TrackGroupEntry {}
