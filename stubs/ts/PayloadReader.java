// Stand-in for Media3's TS section payload reader (library internal); no behaviour beyond what its callers need.
package ts;

public interface PayloadReader {
    void initialize(mediautil.TimestampOffset timestampOffset, androidx.media3.extractor.ExtractorOutput output, TrackIds trackIds);
    void consume(mediautil.ByteArrayReader buffer);
}
