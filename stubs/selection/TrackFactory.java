// Stand-in for media3's track selection definition factory (library internal); no behaviour beyond what its callers need.
package selection;

public interface TrackFactory {
    Object create(int position, tracks.TrackSet group, int[] support);
}
