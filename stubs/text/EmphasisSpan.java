// Stand-in for media3's TextEmphasisSpan (library internal); no behaviour beyond what its callers need.
package text;

public final class EmphasisSpan {
    public static final String KEY_STYLE = "0";
    public static final String KEY_FILL = "1";
    public static final String KEY_POSITION = "2";

    public final int style;
    public final int fill;
    public final int position;

    public EmphasisSpan(int style, int fill, int position) {
        this.style = style;
        this.fill = fill;
        this.position = position;
    }
}
