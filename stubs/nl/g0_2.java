// Stand-in for grpc-core's internal connection client transport (library internal); no behaviour beyond what its callers need.
package nl;

public class g0_2 {
    public Object c;
    public g0_2 a() { return this; }
    public void e() {}
}
