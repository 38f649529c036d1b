// Stand-in for Media3's TS extractor (library internal); no behaviour beyond what its callers need.
package ts;

public class StreamExtractor {
    public android.util.SparseArray<Object> readers = new android.util.SparseArray<>();
    public int pendingReaders;
    public int mode;
}
