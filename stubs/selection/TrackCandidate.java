// Stand-in for media3's track selection candidate (library internal); no behaviour beyond what its callers need.
package selection;

public class TrackCandidate {
    public TrackCandidate(int rendererIndex, tracks.TrackSet group, int trackIndex, SelectionParams params, int support) {}
}
