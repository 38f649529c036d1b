// Stand-in for an R8-merged holder in recyclerview's package: ExoPlayerImpl's playback-info update (c operations, d/e discontinuity, f info).
package androidx.recyclerview.widget;

public class j0_2 {
    public int c, e;
    public boolean d;
    public Object f;
}
