// Stand-in for Media3's TS track id generator (library internal); no behaviour beyond what its callers need.
package h4;

public class f0_2 {
    public int c;
    public Object e;
    public void a() {}
    public void c() {}
}
