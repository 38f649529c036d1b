// Stand-in for media3's FlagSet.Builder (library internal); no behaviour beyond what its callers need.
package app.bridge;

public final class FlagBitsBuilder {
    public FlagBitsBuilder(int initial) {}

    /**
     * Drops the flag, unlike media3's FlagSet.Builder.add, which records it.
     */
    public void add(int flag) {}
}
