// Stand-in for DivKit's variable owner (library internal); no behaviour beyond what its callers need.
package oj;

public class c_2 {}
