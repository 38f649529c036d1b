// Stand-in for OkHttp's HTTP/2 error code (library internal); no behaviour beyond what its callers need.
package http2;

public class ErrorCode {}
