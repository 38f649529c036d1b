// Stand-in for Kotlin reflect's flexible type (library internal); no behaviour beyond what its callers need.
package op;

public class q_2 extends z0_2 {
    public z_2 c;
}
