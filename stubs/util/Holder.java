// Stand-in for a library's internal pair holder (library internal); no behaviour beyond what its callers need.
package util;

public class Holder { public Object first, second; }
