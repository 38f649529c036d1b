// Stand-in for an IAB TCF consent string bit reader (library internal); no behaviour beyond what its callers need.
package consent;

public class BitReader { public int readInt(int offset) { return 0; } }
