// Stand-in for Glide's internal request coordinator (library internal); no behaviour beyond what its callers need.
package x6;

public class d_2 {}
