// Stand-in for an IAB TCF consent range entry reader (library internal); no behaviour beyond what its callers need.
package ranges;

public final class RangeEntries { public static int length(consent.BitReader reader, int offset) { return 0; } }
