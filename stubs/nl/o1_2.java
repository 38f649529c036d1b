// Stand-in for grpc-core's internal connection client transport (library internal); no behaviour beyond what its callers need.
package nl;

public class o1_2 {}
