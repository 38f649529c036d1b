// Stand-in for media3's factory arguments (shrunk names) (library internal); no behaviour beyond what its callers need.
package l6;

public class v_2 {
}
