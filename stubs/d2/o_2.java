// Stand-in for Media3's parsable byte array (library internal); no behaviour beyond what its callers need.
package d2;

public class o_2 {
    public int a() { return 0; }
    public int i() { return 0; }
    public int w() { return 0; }
}
