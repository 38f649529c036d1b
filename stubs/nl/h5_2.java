// Stand-in for grpc-core's internal managed transport listener (library internal); no behaviour beyond what its callers need.
package nl;

public interface h5_2 {
    void e();
    void o(ml.m1_2 status);
    void l(boolean inUse);
    void p();
    ml.b_2 n(ml.b_2 attributes);
}
