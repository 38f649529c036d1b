// Stand-in for a typeface provider (shrunk name) (library internal); no behaviour beyond what its callers need.
package ti;

public class b_2 {
}
