// Stand-in for grpc-core's internal transport task (library internal); no behaviour beyond what its callers need.
package nl;

public class e_2 implements Runnable { public e_2(int kind, Object owner, Object arg) {} public void run() {} }
