// Stand-in for a listener marker interface (shrunk name) (library internal); no behaviour beyond what its callers need.
package u6;

public interface h_2 {
}
