// Stand-in for a library's internal enum-ordinal helpers (library internal); no behaviour beyond what its callers need.
package x;

public final class e_2 {
    public static int[] f(int count) { int[] a = new int[count]; for (int i = 0; i < count; i++) a[i] = i + 1; return a; }
    public static int e(int value) { return value - 1; }
}
