// Stand-in for EmojiCompat's glyph processor callback (library internal); no behaviour beyond what its callers need.
package m1;

public interface n_2<T> {
    boolean o(CharSequence charSequence, int start, int end, u_2 metadata);
    T getResult();
}
