// Stand-in for media3's ParserException (shrunk names) (library internal); no behaviour beyond what its callers need.
package app.bridge;

public class g0_2 extends java.io.IOException {
    public g0_2(String message, Throwable cause) { super(message, cause); }

    public static g0_2 a(Throwable cause, String message) { return new g0_2(message, cause); }
}
