// Stand-in for Kotlin reflect's type parameter descriptor (library internal); no behaviour beyond what its callers need.
package xn;

public class p0_2 {
    public Object v() { return null; }
}
