// Stand-in for Media3's track output (library internal); no behaviour beyond what its callers need.
package b3;

public class l0_2 {
    public void b(Object format) {}
    public void e(int length, d2.o_2 data) {}
    public void a(long timeUs, int flags, int size, int offset, Object cryptoData) {}
}
