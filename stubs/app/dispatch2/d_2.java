// Stand-in for kotlin-reflect's internal type equivalence checker (library internal); no behaviour beyond what its callers need.
package app.dispatch2;

public class d_2 {
    public static d_2 b = new d_2();
    public boolean d(Object first, Object second, boolean flag, Object pairCheck) { return false; }
}
