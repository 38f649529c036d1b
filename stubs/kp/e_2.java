// Stand-in for Kotlin reflect's class data finder (library internal); no behaviour beyond what its callers need.
package kp;

public interface e_2 {
    kp.d_2 K(xo.b_2 classId);
    boolean b();
}
