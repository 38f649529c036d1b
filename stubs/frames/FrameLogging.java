// Stand-in for OkHttp's HTTP/2 frame logger (library internal); no behaviour beyond what its callers need.
package frames;

public class FrameLogging {}
