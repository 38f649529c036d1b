// Stand-in for Glide's internal single request (library internal); no behaviour beyond what its callers need.
package x6;

public class e_2 implements b_2 {
    public void a() {}
    public void c() {}
    public boolean e() { return false; }
    public boolean f() { return false; }
}
