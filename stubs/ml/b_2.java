// Stand-in for grpc-core's internal transport attributes (library internal); no behaviour beyond what its callers need.
package ml;

public class b_2 {}
