// Stand-in for grpc-core's internal transport-ready task (library internal); no behaviour beyond what its callers need.
package nl;

public class q1_2 implements Runnable { public q1_2(Object owner, int kind) {} public void run() {} }
