// Stand-in for grpc-core's internal status (library internal); no behaviour beyond what its callers need.
package ml;

public class m1_2 {}
