// Stand-in for a library's internal back callback (API 33) (library internal); no behaviour beyond what its callers need.
package c9;

public class c_2 {}
