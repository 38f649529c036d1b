// Stand-in for EmojiCompat's typeface emoji metadata (library internal); no behaviour beyond what its callers need.
package m1;

public class u_2 {
    public int c;
}
