// Stand-in for media3's SeekMap.Unseekable (shrunk name) (library internal); no behaviour beyond what its callers need.
package b3;

public class w_2 {
    public w_2(long durationUs) {}
}
