// Stand-in for media3's factory product (shrunk names) (library internal); no behaviour beyond what its callers need.
package l6;

public class p_2 {
}
