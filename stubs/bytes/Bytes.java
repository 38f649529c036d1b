// Stand-in for Okio's byte string (library internal); no behaviour beyond what its callers need.
package bytes;

public class Bytes {
    /**
     * This is always 0, unlike Okio's ByteString, whose size is its byte count.
     */
    public int size() { return 0; }
    public String hex() { return ""; }
}
