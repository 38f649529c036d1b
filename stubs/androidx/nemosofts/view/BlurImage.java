// Stand-in for androidx.nemosofts' BlurImage: fastBlur(bitmap, scale, radius) returns a blurred
// copy (bitmap scaled by scale, then three box-blur passes of the given radius each way).
package androidx.nemosofts.view;

import android.graphics.Bitmap;

public final class BlurImage {
    private BlurImage() {
    }

    public static Bitmap fastBlur(Bitmap source, float scale, int radius) {
        int w = Math.max(1, Math.round(source.getWidth() * scale)), h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap out = Bitmap.createScaledBitmap(source, w, h, false).copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) return out;
        int[] px = new int[w * h], tmp = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            box(px, tmp, w, h, radius, 1, w);   // rows
            box(tmp, px, h, w, radius, w, 1);   // columns
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    // Blurs `lines` lines of length n: element k of line l is at l*lineStep + k*step.
    private static void box(int[] in, int[] out, int n, int lines, int r, int step, int lineStep) {
        int[] sum = new int[4];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            java.util.Arrays.fill(sum, 0);
            for (int k = -r; k <= r; k++) add(sum, in[base + clamp(k, n) * step], 1);
            int div = 2 * r + 1;
            for (int k = 0; k < n; k++) {
                out[base + k * step] = (sum[0] / div) << 24 | (sum[1] / div) << 16 | (sum[2] / div) << 8 | sum[3] / div;
                add(sum, in[base + clamp(k + r + 1, n) * step], 1);
                add(sum, in[base + clamp(k - r, n) * step], -1);
            }
        }
    }

    private static int clamp(int k, int n) {
        return k < 0 ? 0 : Math.min(k, n - 1);
    }

    private static void add(int[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * (c >> 16 & 0xFF);
        sum[2] += sign * (c >> 8 & 0xFF);
        sum[3] += sign * (c & 0xFF);
    }
}
