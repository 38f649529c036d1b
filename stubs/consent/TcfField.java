// Stand-in for an IAB TCF consent field (library internal); no behaviour beyond what its callers need.
package consent;

public enum TcfField {
    CORE_NUM_PUB_RESTRICTION, PURPOSE_ID, RESTRICTION_TYPE;
    public int getOffset(BitReader reader) { return 0; }
    public int getLength(BitReader reader) { return 0; }
}
