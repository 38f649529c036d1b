// Stand-in for Glide's internal request (library internal); no behaviour beyond what its callers need.
package x6;

public interface b_2 {}
