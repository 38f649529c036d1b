// Stand-in for protobuf-lite's internal message (library internal); no behaviour beyond what its callers need.
package yo;

public interface a_2 { void e(a3.f_2 output); }
