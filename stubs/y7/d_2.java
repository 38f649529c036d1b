// Stand-in for datatransport's internal priority (library internal); no behaviour beyond what its callers need.
package y7;

public class d_2 {}
