// Stand-in for androidx.core's WindowInsetsCompat (shrunk name) (library internal); no behaviour beyond what its callers need.
package r0;

public class a2_2 {
}
