// Stand-in for ConstraintLayout's internal constraint widget (library internal); no behaviour beyond what its callers need.
package z;

public class d_2 {
    public int[] p0 = new int[2], t = new int[2];
    public float W;
    public boolean E;
    public int q() { return 0; }
    public int k() { return 0; }
    public void O(int width) {}
    public void L(int height) {}
    public void I(int baseline) {}
}
