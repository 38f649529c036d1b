// Stand-in for protobuf-lite's internal extendable message (library internal); no behaviour beyond what its callers need.
package yo;

public class k_2 { public h_2 b = new h_2(); }
