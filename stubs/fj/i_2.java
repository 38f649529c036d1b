// Stand-in for DivKit's internal context (library internal); no behaviour beyond what its callers need.
package fj;

public class i_2 {}
