// Stand-in for media3's TrackGroup (library internal); no behaviour beyond what its callers need.
package tracks;

public class TrackSet {
    public int length;
}
