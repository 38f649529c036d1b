// Stand-in for Okio's buffer (library internal); no behaviour beyond what its callers need.
package bytes;

public class DataBuffer {
    public long size;
    public void write(Bytes bytes) {}
    public Bytes readAll() { return new Bytes(); }
    public Bytes read(int count) { return new Bytes(); }
}
