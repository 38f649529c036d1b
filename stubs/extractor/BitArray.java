// Stand-in for Media3's parsable bit array (library internal); no behaviour beyond what its callers need.
package extractor;

public class BitArray {
    public byte[] data;
    public BitArray(byte[] data, int limit) { this.data = data; }
    public void setPosition(int position) {}
    /**
     * Always returns 0 here, while Media3's ParsableBitArray reads and consumes count bits.
     */
    public int readBits(int count) { return 0; }
    public void skipBits(int count) {}
}
