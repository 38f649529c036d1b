// Stand-in for media3's MatroskaExtractor.Track (shrunk names) (library internal); no behaviour beyond what its callers need.
package t3;

public class c_2 {
    public String b;
    public int c, d, e, f, g;
    public boolean h;
    public byte[] i;
    public b3.k0_2 j;
    public byte[] k;
    public int m, n, o, p, q, r, s;
    public float t, u, v;
    public byte[] w;
    public int x;
    public boolean y;
    public int z, A, B, C, D;
    public float E, F, G, H, I, J, K, L, M, N;
    public byte[] O;
    public int P, Q, R;
    public long S, T;
    public boolean V, W;
    public String X;
    public Object Y;
}
