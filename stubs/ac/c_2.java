// Stand-in for gson's internal reflection accessor helpers (library internal); no behaviour beyond what its callers need.
package ac;

public final class c_2 {
    public static com.android.billingclient.api.s_2 a;
    public static String b(Object member) { return String.valueOf(member); }
    public static String e(Throwable t) { return ""; }
}
