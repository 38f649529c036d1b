// Stand-in for Firebase's app holder (library internal); no behaviour beyond what its callers need.
package ba;

public class h_2 {
    public Object a;
    public void a() {}
}
