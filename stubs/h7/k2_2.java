// Stand-in for AndroidSVG's internal parser (library internal); no behaviour beyond what its callers need.
package h7;

public class k2_2 {
    public app.storage.AppStateHelper a;
    public Object b, f, g, i;
    public boolean c, e, h;
    public void B(java.io.InputStream input) throws b2_2 {}
}
