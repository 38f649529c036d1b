// Stand-in for a media3 datasource exception (shrunk name) (library internal); no behaviour beyond what its callers need.
package f2;

public class q_2 extends java.io.IOException {
}
