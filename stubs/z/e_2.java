// Stand-in for ConstraintLayout's internal constraint widget container (library internal); no behaviour beyond what its callers need.
package z;

public class e_2 extends d_2 {
    public int b0, c0, t0;
    public java.util.ArrayList<Object> q0 = new java.util.ArrayList<>();
    public State s0 = new State();
    public void U() {}
    public static class State { public boolean b; }
}
