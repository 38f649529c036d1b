// Stand-in for a library's internal holder (library internal); no behaviour beyond what its callers need.
package h6;

public class r_2 {}
