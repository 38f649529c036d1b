// Stand-in for an ad library's internal ad request (library internal); no behaviour beyond what its callers need.
package ads;

public class AdRequest { public Object key; }
