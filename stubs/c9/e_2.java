// Stand-in for a library's internal back callback (API 34) (library internal); no behaviour beyond what its callers need.
package c9;

public class e_2 {}
