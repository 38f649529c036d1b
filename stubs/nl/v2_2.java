// Stand-in for grpc-core's internal message producer (library internal); no behaviour beyond what its callers need.
package nl;

public interface v2_2 { java.io.InputStream next(); }
