// Stand-in for grpc-core's internal synchronization context (library internal); no behaviour beyond what its callers need.
package ml;

public class q1_2 { public void execute(Runnable task) {} }
