// Stand-in for kotlin's Unit (library internal); no behaviour beyond what its callers need.
package tm;

public final class x_2 {
    public static final x_2 a = new x_2();

    private x_2() {}
}
