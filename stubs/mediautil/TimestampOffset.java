// Stand-in for Media3's timestamp adjuster (library internal); no behaviour beyond what its callers need.
package mediautil;

public class TimestampOffset {}
