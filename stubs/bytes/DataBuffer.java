// Stand-in for Okio's buffer (library internal); no behaviour beyond what its callers need.
package bytes;

public class DataBuffer {
    public long size;
    /**
     * The bytes are ignored and size stays unchanged, whereas Okio's Buffer appends them.
     */
    public void write(Bytes bytes) {}
    public Bytes snapshot() { return new Bytes(); }
    public Bytes snapshot(int count) { return new Bytes(); }
}
