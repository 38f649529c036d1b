// Stand-in for media3's ExoPlayerImpl (shrunk names) (library internal); no behaviour beyond what its callers need.
package h2;

public class c0_2 {
    public void n1() {}

    public void e1() {}
}
