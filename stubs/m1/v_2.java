// Stand-in for EmojiCompat's emoji span (library internal); no behaviour beyond what its callers need.
package m1;

public class v_2 {
    public v_2(u_2 metadata) {}
}
