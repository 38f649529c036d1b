// Stand-in for a library's internal holder (library internal); no behaviour beyond what its callers need.
package tb;

public class o_2 { public Object c; }
