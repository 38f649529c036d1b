// Stand-in for grpc-core's internal channel registry entry (library internal); no behaviour beyond what its callers need.
package ml;

public class c0_2 {}
