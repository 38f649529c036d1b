// Stand-in for EmojiCompat's unprecomputed spannable (library internal); no behaviour beyond what its callers need.
package m1;

public class x_2 {
    public x_2(android.text.Spannable text) {}
    public void setSpan(Object what, int start, int end, int flags) {}
}
