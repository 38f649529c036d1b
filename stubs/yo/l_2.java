// Stand-in for protobuf-lite's internal extension descriptor (library internal); no behaviour beyond what its callers need.
package yo;

public class l_2 { public int b; public o0_2 c; public boolean d, f; }
