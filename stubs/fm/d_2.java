// Stand-in for RxJava's operator holder (library internal); no behaviour beyond what its callers need.
package fm;

public class d_2 {
    public Object c;
}
