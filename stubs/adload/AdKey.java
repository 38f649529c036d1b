// Stand-in for an ad library's internal ad key (library internal); no behaviour beyond what its callers need.
package adload;

public class AdKey { public Object id; }
