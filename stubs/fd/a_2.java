// Stand-in for a library's internal indicator value (library internal); no behaviour beyond what its callers need.
package fd;

public class a_2 {}
