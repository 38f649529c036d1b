// Stand-in for Kotlin reflect's deserialization components (library internal); no behaviour beyond what its callers need.
package qo;

public class e_2 {
    public kp.d_2 f(Object kotlinClass) { return null; }
}
