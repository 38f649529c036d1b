// Stand-in for media3's RubySpan (library internal); no behaviour beyond what its callers need.
package text;

public final class AnnotationSpan {
    public static final String KEY_TEXT = "0";
    public static final String KEY_POSITION = "1";

    public final String text;
    public final int position;

    public AnnotationSpan(String text, int position) {
        this.text = text;
        this.position = position;
    }
}
