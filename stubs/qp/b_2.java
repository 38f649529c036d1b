// Stand-in for kotlin-reflect's function descriptor implementation (shrunk name) (library internal); no behaviour beyond what its callers need.
package qp;

public interface b_2 extends xn.s_2 {
}
