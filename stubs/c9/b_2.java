// Stand-in for a library's internal back callback (library internal); no behaviour beyond what its callers need.
package c9;

public interface b_2 {}
