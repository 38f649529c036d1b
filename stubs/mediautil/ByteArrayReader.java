// Stand-in for Media3's parsable byte array (library internal); no behaviour beyond what its callers need.
package mediautil;

/**
 * Holds no data, so every read gives 0 and bytesLeft is always 0, where media3's ParsableByteArray
 * reads and advances through its buffer.
 */
public class ByteArrayReader {
    public int readUnsignedByte() { return 0; }
    public void skipBytes(int count) {}
    public int bytesLeft() { return 0; }
    public void readBytes(int offset, int length, byte[] target) {}
}
