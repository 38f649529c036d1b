// Stand-in for Firebase crash report encoding (library internal); no behaviour beyond what its callers need.
package encoding;

public final class ReportEncoding {
    /**
     * Writes nothing.
     */
    public static final encoders.DataEncoder ENCODER = (value, stream) -> {};
}
