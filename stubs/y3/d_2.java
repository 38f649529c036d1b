// Stand-in for media3's internal Subtitle (library internal); no behaviour beyond what its callers need.
package y3;

public interface d_2 {
    int e(long timeUs);
    java.util.List<c2.b_2> g(long timeUs);
    long j(int index);
    int m();
}
