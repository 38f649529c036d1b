// Stand-in for media3's HorizontalTextInVerticalContextSpan (library internal); no behaviour beyond what its callers need.
package text;

public final class InlineSpan {
}
