// Stand-in for media3's DeviceInfo.Builder (library internal); no behaviour beyond what its callers need.
package app.bridge;

public final class IntRangeBuilder {
    public int start;
    public int end;

    public IntRangeBuilder(int playbackType) {}
}
