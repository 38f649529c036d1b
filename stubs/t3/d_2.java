// Stand-in for media3's MatroskaExtractor (shrunk names) (library internal); no behaviour beyond what its callers need.
package t3;

import android.util.SparseArray;

public class d_2 {
    public VarintReader b;
    public SparseArray<Object> c = new SparseArray<>();
    public boolean d;
    public Bytes i, k, p;
    public Output d0;
    public long r, s, t, v, z, B, D, J, K, T;
    public c_2 w;
    public boolean x, A, G, S;
    public int y, I, L, M, O, P, Q, R;
    public int[] N;
    public com.android.billingclient.api.j0_2 E, F;

    public void g(int id) {}

    public void d(int id) {}

    /**
     * Always 0 here; MatroskaExtractor scales the timecode instead.
     */
    public long m(long timecode) { return 0L; }

    public void k(b3.n_2 input, int requiredLength) {}

    public int n(b3.n_2 input, c_2 track, int size, boolean isBlockGroup) { return 0; }

    public void h(c_2 track, long timeUs, int flags, int size, int offset) {}

    public static class VarintReader {
        public int c;

        /**
         * Reads no input and always returns 0, unlike the real varint reader.
         */
        public long c(b3.n_2 input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) { return 0L; }
    }

    public static class Bytes {
        public byte[] a = new byte[0];

        public void F(int limit) {}

        public void I(int position) {}

        public long y() { return 0L; }
    }

    public interface Output {
        void s(Object seekMap);
    }
}
