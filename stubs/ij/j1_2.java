// Stand-in for a library's internal mutable holder (library internal); no behaviour beyond what its callers need.
package ij;

public class j1_2 { public Object c, d, f; }
