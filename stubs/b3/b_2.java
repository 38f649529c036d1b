// Stand-in for Media3's CEA-608/708 SEI reader helper (library internal); no behaviour beyond what its callers need.
package b3;

public final class b_2 {
    public static void e(long timeUs, d2.o_2 data, l0_2[] outputs) {}
}
