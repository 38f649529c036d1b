// Stand-in for a library's internal page indicator (library internal); no behaviour beyond what its callers need.
package cd;

public interface a_2 {}
