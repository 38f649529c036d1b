// Stand-in for kotlin-reflect's Annotations (shrunk name) (library internal); no behaviour beyond what its callers need.
package yn;

public class h_2 {
}
