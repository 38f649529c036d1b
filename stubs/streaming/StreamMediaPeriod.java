// Stand-in for media3's internal HLS media period (library internal); no behaviour beyond what its callers need.
package streaming;

public class StreamMediaPeriod implements loading.LoadingSource {
    public Callback callback;
    public int pendingPrepareCount;
    public Wrapper[] sampleStreamWrappers = new Wrapper[0];
    public loading.TrackGroupList trackGroups;
    public interface Callback { void onContinueLoadingRequested(StreamMediaPeriod period); void onPrepared(StreamMediaPeriod period); }
    /**
     * Checks nothing; the HLS wrapper throws if unprepared.
     */
    public static class Wrapper { public loading.TrackGroupList trackGroups; public void assertIsPrepared() {} }
}
