// Stand-in for kotlin-reflect's Name (shrunk name) (library internal); no behaviour beyond what its callers need.
package xo;

public class f_2 {
}
