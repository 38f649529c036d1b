// Stand-in for an ad library's internal ad cache (library internal); no behaviour beyond what its callers need.
package cache;

public class AdCache { public java.util.Map<Object, Object> ads = new java.util.HashMap<>(); }
