// Stand-in for DivKit's image loader wrapper (library internal); no behaviour beyond what its callers need.
package app.multiplex;

public class l_2 {
    public vi.c_2 b;
    public Object c;
    public vi.d_2 loadImage(String imageUrl, vi.b_2 callback) { return null; }
    public vi.d_2 loadImageBytes(String imageUrl, vi.b_2 callback) { return null; }
}
