// Stand-in for media3's internal timestamp adjuster (library internal); no behaviour beyond what its callers need.
package d2;

public class t_2 {
    public long b, c = -9223372036854775807L;
    public long d() { return -9223372036854775807L; }
    public long e() { return -9223372036854775807L; }
}
