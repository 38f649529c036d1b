// Stand-in for media3's internal Util (library internal); no behaviour beyond what its callers need.
package d2;

public final class w_2 {
    public static int a = android.os.Build.VERSION.SDK_INT;
    public static int a(long[] array, long value, boolean inclusive) { int i = java.util.Arrays.binarySearch(array, value); return i >= 0 ? i : -i - 1; }
}
