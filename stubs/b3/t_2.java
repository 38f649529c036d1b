// Stand-in for Media3's extractor output (library internal); no behaviour beyond what its callers need.
package b3;

public class t_2 {
    public l0_2 E(int id, int type) { return new l0_2(); }
}
