// Stand-in for media3's ExtractorInput (shrunk names) (library internal); no behaviour beyond what its callers need.
package b3;

public interface n_2 {
    void i(int length);

    void f(byte[] target, int offset, int length, boolean allowEndOfInput);
}
