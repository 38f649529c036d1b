// Stand-in for a library's internal style holder (library internal); no behaviour beyond what its callers need.
package w5;

public class c_2 { public Object c; }
