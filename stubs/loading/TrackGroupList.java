// Stand-in for media3's internal track group array (library internal); no behaviour beyond what its callers need.
package loading;

public class TrackGroupList {
    public final int length; private final tracks.TrackGroupEntry[] groups;
    public TrackGroupList(tracks.TrackGroupEntry[] groups) { this.groups = groups; length = groups.length; }
    public tracks.TrackGroupEntry get(int i) { return groups[i]; }
}
